/*
 * Button that disables itself for a 60-second countdown started by sendClick and shows the
 * remaining seconds. When the timer finishes or the view is detached, it gets back its earlier
 * text and enabled state. A non-null mTimer means a countdown is running.
 */
package com.lantatra.popcornmovie.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：sendClick() 后倒计时 60 秒，期间显示剩余秒数并不可点，结束后恢复原文字
 */
public class CountDownButton extends AppCompatButton {
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void sendClick() {
        // A restart cancels the running timer but keeps mOriginalText, because getText() would now
        // return a countdown label such as "42s" instead of the button's own text.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mOriginalText = getText();
        }
        setEnabled(false);
        setText(TOTAL_MILLIS / 1000 + "s");
        mTimer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，避免计时误差让 60 直接跳到 58
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    private void reset() {
        // Clearing mTimer lets the next sendClick capture the restored text again.
        mTimer = null;
        setText(mOriginalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }
}
