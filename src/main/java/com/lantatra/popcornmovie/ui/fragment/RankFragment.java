/*
 * Shows a paged list of rank entries in a one-column grid under a header that opens the hot and
 * upcoming movie screens. Each page is fetched with RankPresenter.getRank(mLastId), and a
 * successful answer arrives in onGetRankSuccess, which appends it to mDataList and moves the
 * cursor to the last entry's id. Pull-to-refresh resets the cursor to "0" and clears the list,
 * while the adapter's load-more asks for the page after the cursor. initListener relies on
 * initView having built the adapter and header view first.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.listener.MyGridLayoutManager;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.ui.activity.FutureMovieActivity;
import com.lantatra.popcornmovie.ui.activity.HotMovieActivity;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.RankAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.RankPresenter;
import com.lantatra.popcornmovie.ui.view.RankFooterView;
import com.lantatra.popcornmovie.ui.view.RankHeaderView;
import com.lantatra.popcornmovie.view.IRankView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的Fragment
 */

public class RankFragment extends BaseFragment<RankPresenter> implements IRankView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_power)
    PowerfulRecyclerView mRvPower;
    @BindView(R.id.tv_nav_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    protected RankAdapter rankAdapter;
    protected RankHeaderView mHeaderView;
    private RankFooterView mFooterView;
    /**
     * Paging cursor sent to getRank: "0" asks for the first page, and afterwards it holds the id
     * of the last entry received, so a page ending with id "13" makes the next request send "13".
     */
    private String mLastId;
    /**
     * Backs the adapter built in initView; it is only appended to or cleared in place, and click
     * positions are used as indexes into it.
     */
    private List<RankEntity> mDataList = new ArrayList<>();


    @Override
    public void initView(View view) {
        mLastId = "0";
        rankAdapter = new RankAdapter(mActivity, mDataList);
        mRvPower.setLayoutManager(new MyGridLayoutManager(mActivity, 1));
        mRvPower.setAdapter(rankAdapter);
        mHeaderView = new RankHeaderView(mActivity);
        rankAdapter.addHeaderView(mHeaderView);
        rankAdapter.setHeaderAndEmpty(true);
        initTitle();
    }

    /**
     * 初始化标题栏
     * 隐藏搜索按钮
     * 标题字样修改
     */
    private void initTitle() {
        mTvTitle.setText(getString(R.string.rank_title));
        mIvSearch.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        mHeaderView.setmHeaderListener(new RankHeaderView.HeaderViewListener() {
            @Override
            public void startHotActivity() {
                Intent intent = new Intent(mActivity, HotMovieActivity.class);
                startActivity(intent);
            }

            @Override
            public void startFutureActivity() {
                Intent intent = new Intent(mActivity, FutureMovieActivity.class);
                startActivity(intent);
            }
        });
        rankAdapter.setEnableLoadMore(false);
        rankAdapter.setOnLoadMoreListener(this, mRvPower);
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a list's header child open the rank detail; taps on other child
                // views are ignored here.
                if (view.getId() == R.id.layout_vertical_header) {
                    RankEntity rankEntity = mDataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("detail_rank_entity", rankEntity);
                    Intent intent = new Intent(mActivity, RankDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        rankAdapter.setOnItemItemClickListener(new RankAdapter.OnItemItemClickListener() {
            @Override
            public void onItemItemClick(int pos, RankMovieEntity value, RankEntity rankEntity) {
                Log.i("fffff", "onItemItemChildrenClick:value = " + value);
                // A type-0 list opens the whole list when its first item is tapped and a movie
                // otherwise: pos 0 goes to RankDetailActivity, and pos 2 goes to
                // MovieDetailActivity with that movie's id. Lists of any other type always open
                // the movie.
                if (rankEntity.getType() == 0 && pos == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("detail_rank_entity", rankEntity);
                    Intent intent = new Intent(mActivity, RankDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                    intent.putExtra("detail_movie_id", value.getMovie_id());
                    // The rank entity travels under the same key RankDetailActivity receives,
                    // alongside the movie id.
                    intent.putExtra("detail_rank_entity", rankEntity);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    protected void loadData() {
        KLog.d("getRank");
        mPresenter.getRank(mLastId);
    }

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reload from the first page.
        mLastId = "0";
        // The list is emptied before the request so the response's append starts from nothing, and
        // the adapter is told at once so it no longer shows rows that are gone.
        mDataList.clear();
        rankAdapter.notifyDataSetChanged();
        mPresenter.getRank(mLastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's load-more instead of the refresh layout.
        return false;
    }

    @Override
    public void onGetRankSuccess(RankResponse rankResponse) {
        // Only is_ok == 0 counts as a page; any other value leaves the list and cursor as they
        // were and just resets the load-more footer.
        if (rankResponse.is_ok == 0) {
            if (rankResponse.result.size() > 0) {
                // The last entry's id becomes the cursor for the next load-more.
                mLastId = rankResponse.result.get(rankResponse.result.size() - 1).getId();
                mDataList.addAll(rankResponse.result);
                rankAdapter.notifyDataSetChanged();
                // The same callback answers the first load, refreshes and load-more, so both the
                // refresh header and the load-more footer are reset.
                mRefreshLayout.endRefreshing();
                rankAdapter.loadMoreComplete();
            } else {
                mRefreshLayout.endRefreshing();
                // An empty page marks the end of the data and keeps the cursor unchanged.
                rankAdapter.loadMoreEnd();
            }
        } else {
            rankAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError() {
        rankAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getRank(mLastId);
    }
}
