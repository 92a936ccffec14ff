/*
 * Hosts two search result pages, topic lists and movies, in a tabbed ViewPager and passes search
 * results down to them. initView adds one tab per title, creates both page fragments once and
 * attaches them through a pager adapter on the child fragment manager. updateData then splits one
 * result into the rank lists for the topic page and the movies for the movie page.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.ui.adapter.SubjectTitlePageAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchSubjectFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_subject)
    ViewPager vpSubject;
    private SearchTopicFragment mFragmentSearchTopic;
    private SearchMovieFragment mFragmentSearchMovie;
    private List<Fragment> mFragments;
    private List<String> mTitleList;
    /**
     * Tab titles by position: index 0 labels the topic page and index 1 the movie page, matching
     * the order in which initFragment adds them.
     */
    public String[] mString = {"影单", "电影"};

    public SearchSubjectFragment() {
    }


    public static SearchSubjectFragment getInstance() {
        return new SearchSubjectFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_subject;
    }

    @Override
    public void initView(View view) {
        mTitleList = Arrays.asList(mString);
        mFragments = new ArrayList<Fragment>();
        // Fixed mode shows both tabs at once instead of a scrolling strip.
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

    /**
     * 设置Page
     */
    private void initPage() {
        // Child fragment manager, since the pages live inside this fragment.
        SubjectTitlePageAdapter adapter = new SubjectTitlePageAdapter(getChildFragmentManager());
        adapter.setFragment(mFragments);
        adapter.setTitleList(mTitleList);
        tabLayout.setupWithViewPager(vpSubject);
        vpSubject.setAdapter(adapter);
    }

    /**
     * 设置fragment
     */
    public void initFragment() {
        // Both pages are kept in fields so updateData can reach them directly.
        mFragmentSearchTopic = SearchTopicFragment.getInstance();
        mFragments.add(mFragmentSearchTopic);
        mFragmentSearchMovie = SearchMovieFragment.getInstance();
        mFragments.add(mFragmentSearchMovie);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Needs initView to have run, because both page fragments are created there. A page whose
     * view is not made yet shows the data once it is.
     */
    public void updateData(List<RankEntity> rankEntityList, List<RankMovieEntity> rankMovieEntityList) {
        // Movies go to the movie page and rank lists to the topic page.
        mFragmentSearchMovie.updateData(rankMovieEntityList);
        mFragmentSearchTopic.updateData(rankEntityList);

    }
}
