/*
 * Extends the library player so the back button also shows outside fullscreen. Back and start
 * clicks go to an optional listener before the library's own handling runs.
 */
package com.lantatra.popcornmovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * 视频页的播放器：小屏时也显示返回键，返回键与开始键交给 OnBackClickListener 处理。
 * 全屏时播放器会用 (Context) 构造另一个实例，它没有监听器，按库的默认行为处理。
 */
public class MyJzvdStd extends JzvdStd {
    private OnBackClickListener mOnBackClickListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // 库只在全屏时显示返回键，视频页没有别的返回入口
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnBackClickListener != null) {
            // Outside fullscreen, back goes only to the listener and returns early, so the library
            // never handles that click.
            if (v == backButton && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
                mOnBackClickListener.onBackClick();
                return;
            }
            // 开始键，或未播放时点封面（库同样会开始播放）
            if (v == startButton || (v == thumbImageView && currentState == CURRENT_STATE_NORMAL)) {
                mOnBackClickListener.onStartClick();
            }
        }
        // Every other click, start included, still reaches the library, so the listener is told
        // before playback begins, not in place of it.
        super.onClick(v);
    }

    public interface OnBackClickListener {
        void onBackClick();

        void onStartClick();
    }
}
