package com.lantatra.popcornmovie.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给每个条目四周留出间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeft;
    private final int mRight;
    private final int mTop;
    private final int mBottom;

    /**
     * @param left   左间距（px）
     * @param right  右间距（px）
     * @param top    上间距（px）
     * @param bottom 下间距（px）
     */
    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    /**
     * @param horizontal 左右间距
     * @param isDp       为 true 时两个值按 dp 换算成 px，否则直接当 px
     * @param vertical   上下间距
     */
    public SpaceItemDecoration(int horizontal, boolean isDp, int vertical) {
        this(toPx(horizontal, isDp), toPx(horizontal, isDp), toPx(vertical, isDp), toPx(vertical, isDp));
    }

    private static int toPx(int value, boolean isDp) {
        return isDp ? Math.round(value * Resources.getSystem().getDisplayMetrics().density) : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
