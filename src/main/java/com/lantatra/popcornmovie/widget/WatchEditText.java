/*
 * An AppCompatEditText subclass that adds nothing beyond the XML inflation constructor.
 */
package com.lantatra.popcornmovie.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框（登录、注册、搜索页使用），行为与 EditText 相同
 */
public class WatchEditText extends AppCompatEditText {

    public WatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
