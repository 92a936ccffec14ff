/*
 * Sets the status bar color on Lollipop and later. On Marshmallow and later it also switches the
 * light-status-bar flag so the icons turn dark or light. On older versions it returns without
 * changing anything.
 */
package com.lantatra.popcornmovie.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusUtils {

    /**
     * @param color    状态栏颜色（5.0 及以上生效）
     * @param darkText 状态栏图标/文字是否用深色（6.0 及以上生效，用于浅色背景）
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, or the system draws its own translucent bar and
        // ignores the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag makes the window draw the system bar background itself, which
        // setStatusBarColor needs.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Reading and then changing the current flags keeps any other system UI flags that are
            // already set.
            int flags = decorView.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
