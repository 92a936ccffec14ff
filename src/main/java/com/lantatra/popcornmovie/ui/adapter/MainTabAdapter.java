/*
 * Supplies a ViewPager with one page per fragment in the given list, in list order, with the page
 * count equal to the list size. The adapter keeps the caller's list and writes into it from
 * instantiateItem, so the list must allow set, and the caller sees the fragments that are actually
 * on screen.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lantatra.popcornmovie.ui.base.BaseFragment;

import java.util.List;

/**
 * 首页三个 Tab 的页面适配器
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public MainTabAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet.
        return mFragments.get(position);
    }

    /**
     * A page the manager restored (after the activity was recreated) takes its place in the list.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
