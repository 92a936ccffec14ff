/*
 * Shows a list of movies handed in from outside through updateData, with no presenter and no
 * loading of its own. Results fill mDataList in place, and the adapter created in initView
 * displays that list or an empty layout when it has no entries. Tapping a row opens
 * MovieDetailActivity with that movie's id. updateData may be called before or after initView.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.SearchMovieAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果中的影单Fragment
 */

public class SearchMovieFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    private boolean mIsLoadData;
    @BindView(R.id.rv_movie_comment)
    PowerfulRecyclerView mRvComment;
    protected SearchMovieAdapter mAdapterMovieComment;
    private String mLastId;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Same list instance given to the adapter; updateData clears and refills it rather than
     * replacing it, and click positions index into it.
     */
    private List<RankMovieEntity> mDataList = new ArrayList<>();

    public static SearchMovieFragment getInstance() {
        return new SearchMovieFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user_movie;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the data only comes through updateData.
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mIsLoadData = false;
        mLastId = "0";
        LinearLayoutManager leayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(leayoutManager);
        mAdapterMovieComment = new SearchMovieAdapter(mActivity, mDataList);
        // Binding the adapter to the RecyclerView comes before setEmptyView with a layout id,
        // since the adapter inflates that layout against the bound view.
        mAdapterMovieComment.bindToRecyclerView(mRvComment);
        mRvComment.setAdapter(mAdapterMovieComment);
        mAdapterMovieComment.setHeaderAndEmpty(false);
        // Shown whenever mDataList is empty, including before any results arrive.
        mAdapterMovieComment.setEmptyView(R.layout.view_show_empty);
        mAdapterMovieComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                // No header is added here, so the tapped position is the index into mDataList.
                intent.putExtra("detail_movie_id", mDataList.get(position).getMovie_id());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Replaces the whole list with the given results. Before initView (the pager has not built
     * this page yet) the adapter made there picks the list up.
     */
    public void updateData(List<RankMovieEntity> rankMovieEntityList) {
        mDataList.clear();
        mDataList.addAll(rankMovieEntityList);
        if (mAdapterMovieComment != null) mAdapterMovieComment.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void changeUI() {

    }
}
