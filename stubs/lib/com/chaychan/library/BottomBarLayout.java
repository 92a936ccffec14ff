/*
 * Small stand-in for chaychan's BottomBarLayout (com.chaychan.library), written for this app from its
 * calls; no registry serves the library. A horizontal bar whose children are BottomBarItems, one per
 * ViewPager page: a tap shows that page (no smooth scroll) and page changes move the selection.
 */
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final List<BottomBarItem> mItemViews = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        int count = getChildCount();
        if (viewPager.getAdapter().getCount() != count) {
            throw new IllegalArgumentException("BottomBarLayout的子View数量必须和ViewPager条目数量一致");
        }
        mViewPager = viewPager;
        mItemViews.clear();
        for (int i = 0; i < count; i++) {
            BottomBarItem item = (BottomBarItem) getChildAt(i);
            mItemViews.add(item);
            final int position = i;
            item.setOnClickListener(v -> onItemClick(position));
        }
        mCurrentItem = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            mItemViews.get(i).setStatus(i == mCurrentItem);
        }
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public BottomBarItem getBottomItem(int position) {
        return mItemViews.get(position);
    }

    /** 点击当前条目: 只回调 (previous == current); 其他条目: 切换页面, onPageSelected 回调 */
    private void onItemClick(int position) {
        if (position == mCurrentItem) {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mItemViews.get(position), position, position);
            }
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int previous = mCurrentItem;
        mCurrentItem = position;
        mItemViews.get(previous).setStatus(false);
        mItemViews.get(position).setStatus(true);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItemViews.get(position), previous, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
