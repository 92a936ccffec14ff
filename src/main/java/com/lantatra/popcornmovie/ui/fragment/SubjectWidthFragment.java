/*
 * Builds a two-page tabbed area whose pages are UserMovieFragment and UserTopicFragment, titled
 * from mString. initView must fill the title list and the fragment list before initPage hands both
 * to the adapter. The pages belong to this fragment's child FragmentManager. updateLoginStatus
 * forwards a login change to both pages and relies on initFragment having run first.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.adapter.SubjectTitlePageAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubjectWidthFragment extends BaseFragment {

    public static SubjectWidthFragment getInstance (){
        return new SubjectWidthFragment();
    }

    /**
     * Positions must match: title i labels the page at index i of mFragments. A new page therefore
     * needs its title at the same position.
     */
    public String [] mString={"电影","影单"};
    //Tag列表
    @BindView(R.id.tab_layout)
    TabLayout tabLayout ;
    //Fragment列表
    @BindView(R.id.vp_subject)
    ViewPager vpSubject ;
    private List<String> mTitleList;//页卡名称列表
    private List<Fragment> mFragments;//页卡视图列表

    private UserMovieFragment mFragmentUserMovie;
    private UserTopicFragment mFragmentUserTopic;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_subject;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Arrays.asList returns a fixed-size list backed by mString, so adding or removing titles
        // through mTitleList throws UnsupportedOperationException.
        mTitleList=Arrays.asList(mString);
        mFragments=new ArrayList<>();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (String title : mTitleList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        initFragment();
        initPage();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initPage() {
        // getChildFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        SubjectTitlePageAdapter mPageAdapter = new SubjectTitlePageAdapter(getChildFragmentManager());
        mPageAdapter.setFragment(mFragments);
        mPageAdapter.setTitleList(mTitleList);

        // setupWithViewPager comes before setAdapter. TabLayout listens for the pager's adapter
        // being set and fills its tabs from that adapter when it arrives.
        tabLayout.setupWithViewPager(vpSubject);
        vpSubject.setAdapter(mPageAdapter);
    }

    public void initFragment() {
        mFragmentUserMovie = UserMovieFragment.getInstance();
        mFragments.add(mFragmentUserMovie);

        mFragmentUserTopic = UserTopicFragment.getInstance();
        mFragments.add(mFragmentUserTopic);
    }

    /**
     * Both page fields are assigned only in initFragment, so calling this before initView throws
     * NullPointerException.
     */
    public void updateLoginStatus(){
        mFragmentUserMovie.updateLoginStatus();
        mFragmentUserTopic.updateLoginStatus();
    }
}
