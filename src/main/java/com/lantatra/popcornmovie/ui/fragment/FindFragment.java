/*
 * Builds the discovery screen: a two-column staggered grid of movie cards under a FindHeaderView
 * that shows topic tags and rankings. initData starts three independent FindPresenter requests at
 * once: the first card page, the tags and the rankings. Each answer arrives through its own
 * IFindView callback. Card pages are appended in order using mLastId as the cursor. Tag and rank
 * results go straight into the header. Tapping a card opens VideoActivity for that movie, and the
 * search icon opens SearchActivity.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.FindXseenEntity;
import com.lantatra.popcornmovie.model.response.FindRankResponse;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.FindXSeenResponse;
import com.lantatra.popcornmovie.ui.activity.SearchActivity;
import com.lantatra.popcornmovie.ui.activity.VideoActivity;
import com.lantatra.popcornmovie.ui.adapter.FindXseenAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.FindPresenter;
import com.lantatra.popcornmovie.ui.view.FindHeaderView;
import com.lantatra.popcornmovie.view.IFindView;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FindPresenter> implements IFindView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rv_power)
    PowerfulRecyclerView mRvPower;
    private String mLastId;
    private List<FindXseenEntity> mDataList = new ArrayList<>();
    protected FindXseenAdapter mAdapter;
    protected FindHeaderView mHeaderView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void initView(View mRootView) {
        // Two vertical columns whose card heights may differ.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvPower.setLayoutManager(manager);
        mAdapter = new FindXseenAdapter(mActivity, mDataList);
        mRvPower.setAdapter(mAdapter);

        mAdapter.setEnableLoadMore(false);   //不需要自动加载更多
        // Registers this fragment as the load-more callback for mRvPower, so reaching the footer
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRvPower);

        mHeaderView = new FindHeaderView(mActivity);
        mAdapter.addHeaderView(mHeaderView);
        // The header stays on screen even when the empty view replaces the cards.
        mAdapter.setHeaderAndEmpty(true);   //空布局时仍显示HeaderView

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes VIDEO_TYPE_GET under "video_type" and the tapped card's movie_id under
                // "movie_id". The position is used directly as an index into mDataList.
                Intent intent = new Intent(mActivity, VideoActivity.class);
                intent.putExtra("video_type", VideoActivity.VIDEO_TYPE_GET);
                intent.putExtra("movie_id", mDataList.get(position).getMovie_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Resetting the cursor to "0" requests the first card page. The tag and rank requests do
        // not depend on it and may return in any order.
        mLastId = "0";
        mPresenter.getMovieXseeing(mLastId);
        mPresenter.getMovieTopicTag();
        mPresenter.getMovieTopicRanking();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Left empty because all loading starts in initData and onLoadMoreRequested.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMovieXseeingSucc(FindXSeenResponse response) {
        if (response.is_ok == 0) {
            if (response.result.size() > 0) {
                // The last card's xsee_id becomes the cursor for the next page. For example, a
                // page ending with xsee_id "88" makes the next request send "88".
                mLastId = response.result.get(response.result.size() - 1).getXsee_id();
                mDataList.addAll(response.result);

                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            } else {
                // An empty page marks the end of the list, including when it is the first page.
                mAdapter.loadMoreEnd();
            }
        } else {
            // A non-zero is_ok shows no message. The footer just returns to idle, so load-more
            // asks for the same cursor again.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onMovieTopicTagSucc(FindTagResponse response) {
        if (response.is_ok == 0) {
            // Only successful results reach the header. On failure the header keeps what it showed
            // before.
            mHeaderView.setDataTag(response.result);
        }
    }

    @Override
    public void onMovieTopicRankSucc(FindRankResponse response) {
        if (response.is_ok == 0) {
            mHeaderView.setDataRank(response.result);
        }
    }

    @Override
    public void onXseenError() {
        // Request failures only reset the footer. mLastId is unchanged.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onTagError() {
    }

    @Override
    public void onRankError() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the cursor saved by the last non-empty page.
        mPresenter.getMovieXseeing(mLastId);
    }


    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
        }
    }

}
