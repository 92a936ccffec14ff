/*
 * Small stand-in for chaychan's BottomBarItem (com.chaychan.library), written for this app from its
 * calls; no registry serves the library. One tab of the bottom bar: an icon over a text, read from
 * the standard android:src and android:text attributes of the item's XML tag (this stand-in ships no
 * resources of its own). Selected: icon and text red, otherwise gray.
 */
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {

    /** obtainStyledAttributes needs the ids in ascending order: src (0x01010119) before text (0x0101014f) */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFE31D1A;

    private final ImageView mImageView;
    private final TextView mTextView;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        mImageView = new ImageView(context);
        mImageView.setImageDrawable(ta.getDrawable(0));
        mTextView = new TextView(context);
        mTextView.setText(ta.getText(1));
        ta.recycle();

        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        addView(mTextView, textParams);
        setStatus(false);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /** 选中红色, 未选中灰色 */
    void setStatus(boolean selected) {
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        mImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTextView.setTextColor(color);
        setSelected(selected);
    }
}
