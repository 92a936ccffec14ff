/*
 * A lazily created singleton that shows a custom view as a centered short Toast. It keeps the last
 * Toast and cancels it before each new one, so toasts replace each other instead of queuing.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 自定义视图的 Toast，同一时间只显示一个
 */
public class ToastUtils {
    private static ToastUtils sInstance;
    private final Context mContext;
    private Toast mToast;

    private ToastUtils(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds an
        // activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastUtils(context);
        }
        return sInstance;
    }

    /**
     * 以 view 为内容在屏幕中间显示。
     * styleRes 是窗口动画样式；Toast 没有设置窗口动画的公开接口（只能反射其内部字段），这里不使用它，
     * 显示系统默认的淡入淡出。
     */
    public void makeToastSelfViewAnim(View view, int styleRes) {
        if (mToast != null) {
            // Cancelling the previous Toast makes a quick second call replace the first right away
            // instead of waiting behind it.
            mToast.cancel();
        }
        mToast = new Toast(mContext);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
