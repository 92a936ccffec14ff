/*
 * A RecyclerView layout manager that flows children left to right and wraps to a new row when the
 * next child would pass the right padding. Each layout pass places every item in one go and never
 * scrolls or recycles while in use. Auto-measure lets a wrap_content RecyclerView size itself to
 * all the rows.
 */
package com.lantatra.popcornmovie.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项从左到右排列，一行放不下时换行（用于搜索标签）。
 * 条目很少，所以一次摆放全部子项，不做滚动与回收；自动测量让 wrap_content 的 RecyclerView 包住所有行。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure on, RecyclerView measures its own size from where the children were
        // placed in onLayoutChildren.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching all views first lets each pass rebuild the rows from scratch, reusing the
        // scrapped views by position.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        // right is the last usable x coordinate; every row packs children from left up to here.
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 当前行放不下则换行（行首的子项即使超宽也留在本行）
            if (x + width > right && x > left) {
                x = left;
                // The next row starts below the tallest child of the previous row, not below the
                // last child placed.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
