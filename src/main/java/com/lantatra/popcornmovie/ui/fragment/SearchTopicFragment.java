/*
 * Shows rank lists found by a search, handed in through updateData, with no presenter. The adapter
 * created in initView displays mDataList, or an empty layout when it has no entries. Tapping a row
 * opens RankDetailActivity with that RankEntity, and tapping a movie inside a row opens
 * MovieDetailActivity with the movie id and its enclosing RankEntity. loadData only goes on to
 * refreshData while UserInfoUtils.loginState is true.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.UserTopicAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索片单的Fragment
 */

public class SearchTopicFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.rv_movie_comment)
    PowerfulRecyclerView mRvComment;
    protected UserTopicAdapter mAdapterMovieComment;
    private String mLastId;
    /**
     * Same list instance given to the adapter; updateData refills it in place and click positions
     * index into it.
     */
    private List<RankEntity> mDataList = new ArrayList<>();

    public static SearchTopicFragment getInstance() {
        return new SearchTopicFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user_topic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // Gated on the static login flag; when it is false nothing is loaded.
        if (UserInfoUtils.loginState) {
            refreshData();
        }
    }

    @Override
    public void initView(View view) {
        mLastId = "0";
        LinearLayoutManager leayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(leayoutManager);
        mAdapterMovieComment = new UserTopicAdapter(mActivity, mDataList);
        // Binding the adapter to the RecyclerView has to come before setEmptyView with a layout
        // id, which inflates against the bound view.
        mAdapterMovieComment.bindToRecyclerView(mRvComment);
        mRvComment.setAdapter(mAdapterMovieComment);
        mAdapterMovieComment.setEmptyView(R.layout.view_show_empty);
        mAdapterMovieComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added here, so the tapped position is the index into mDataList.
                RankEntity rankEntity = mDataList.get(position);
                Bundle bundle = new Bundle();
                // Same extra key RankFragment uses when it opens RankDetailActivity.
                bundle.putParcelable("detail_rank_entity", rankEntity);
                Intent intent = new Intent(mActivity, RankDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapterMovieComment.setOnItemItemClickListener(new UserTopicAdapter.OnItemItemClickListener() {
            @Override
            public void onItemItemClick(int pos, RankMovieEntity value, RankEntity rankEntity) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                intent.putExtra("detail_movie_id", value.getMovie_id());
                // The enclosing rank list is passed along under the same key as for the rank
                // detail screen.
                intent.putExtra("detail_rank_entity", rankEntity);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 用搜索结果替换列表数据
     */
    public void updateData(List<RankEntity> rankEntityList) {
        // Before initView the adapter made there picks the list up. An empty list shows view_show_empty.
        mDataList.clear();
        mDataList.addAll(rankEntityList);
        // The adapter is null until initView runs, so only an already built page is refreshed
        // here.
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

    private void refreshData() {

    }

}
