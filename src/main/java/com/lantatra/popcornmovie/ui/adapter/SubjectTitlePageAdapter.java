/*
 * Pages a ViewPager through a list of fragments and gives each page the title at the same index,
 * for a TabLayout to show. Both setters must run before the pager queries the adapter. The count
 * comes from the fragment list only, so the title list needs at least as many entries; three
 * fragments with two titles fails on the third title.
 */
package com.lantatra.popcornmovie.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的页面适配器, TabLayout 的标题取自 setTitleList
 */
public class SubjectTitlePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitleList;

    public SubjectTitlePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragment(List<Fragment> fragments) {
        mFragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
