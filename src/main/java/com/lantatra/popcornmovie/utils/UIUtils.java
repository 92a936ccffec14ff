/*
 * Holds the application Context set by init and a Handler on the main looper. Code without its own
 * Context uses them to read strings, show short toasts, post delayed tasks to the UI thread and
 * read the version name. init must run first, because every other method reads sContext.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局Context与主线程相关的工具
 */
public class UIUtils {
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Stores the application context, not the caller's, so this static field does not keep an
        // Activity alive.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static void showToast(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void postTaskDelay(Runnable task, long delayMillis) {
        sHandler.postDelayed(task, delayMillis);
    }

    public static String getVersionName() throws PackageManager.NameNotFoundException {
        return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
    }
}
