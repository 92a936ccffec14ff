/*
 * A plain RecyclerView with only the XML constructor, so it can be inflated from layouts but not
 * created in code from a Context alone.
 */
package com.evvania.uikit.powerfulrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 项目里统一使用的 RecyclerView
 */
public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
