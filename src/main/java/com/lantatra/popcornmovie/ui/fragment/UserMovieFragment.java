/*
 * Shows the logged-in user's movie comments as a paged list, under a header that holds the user's
 * wanted and seen movies. refreshData sends three presenter requests, and each answer comes back
 * through its own callback: two fill the header and one fills the list. mLastId is the paging
 * cursor: a first-page answer replaces the list, and every non-empty page moves the cursor to its
 * last comment's mc_id. Pull-to-refresh and a self-comment event both reset the cursor and fetch
 * again. Logging out clears the list and the header. initView must run before changeUI or any
 * callback, because they use the adapter and header it creates.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserMovieCommentEntity;
import com.lantatra.popcornmovie.model.event.MovieSelfCommentEvent;
import com.lantatra.popcornmovie.model.response.UserMovieCommentResponse;
import com.lantatra.popcornmovie.model.response.UserMovieWannaResponse;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.UserMovieCommentAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.UserMoviePresent;
import com.lantatra.popcornmovie.ui.view.UserCommentHeaderView;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.NetWorkUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.UserMovieView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own delegate for pull-to-refresh and as the adapter's load-more listener; the
 * presenter reports back through the UserMovieView methods.
 */
public class UserMovieFragment extends BaseFragment<UserMoviePresent> implements UserMovieView, BGARefreshLayout
        .BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_movie_comment)
    PowerfulRecyclerView mRvComment;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout     mRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout         mLLContent;

    /**
     * Filled only by the wanna and seen callbacks, and emptied by changeUI on logout.
     */
    protected UserCommentHeaderView mHeaderView;
    protected UserMovieCommentAdapter mAdapterMovieComment;
    // Id of the last loaded comment; "0" requests the first page
    private           String                        mLastId;
    /**
     * Given to the adapter in initView. The callbacks edit this list and then call
     * notifyDataSetChanged, and item clicks look up movies in it by position.
     */
    private           List<UserMovieCommentEntity> mDataList = new ArrayList<>();
    /**
     * Set only by refreshData, and only when a presenter exists; initView clears it. While it is
     * false, loadData still calls changeUI.
     */
    private boolean mIsLoadData;

    @Override
    protected UserMoviePresent createPresenter() {
        return new UserMoviePresent(this);
    }

    public static UserMovieFragment getInstance() {
        return new UserMovieFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user_movie;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
        // Stops loadData from fetching again after changeUI or an event has already fetched.
        if (!mIsLoadData) {
            changeUI();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Resets the flag and cursor each time the view is built, so a rebuilt view starts again
        // from the first page.
        mIsLoadData = false;
        mLastId = "0";
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(manager);
        mAdapterMovieComment = new UserMovieCommentAdapter(mActivity, mDataList);
        mAdapterMovieComment.bindToRecyclerView(mRvComment);
        mRvComment.setAdapter(mAdapterMovieComment);
        mHeaderView = new UserCommentHeaderView(mActivity);
        mAdapterMovieComment.addHeaderView(mHeaderView);
        // The wanted and seen header also shows above the empty view of a user with no comments.
        mAdapterMovieComment.setHeaderAndEmpty(true);
        mAdapterMovieComment.setEmptyView(R.layout.view_show_empty);
        // Scrolling to the end calls onLoadMoreRequested, which asks for the page after mLastId.
        mAdapterMovieComment.setOnLoadMoreListener(this, mRvComment);
        mAdapterMovieComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                intent.putExtra("detail_movie_id", mDataList.get(position).getMovie_id());
                getActivity().startActivity(intent);
            }
        });
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paired with unregisterEventBus in onDestroy; commentEventBus only receives events in
        // between.
        registerEventBus(this);
    }


    /**
     * Lets other code report a login change; it goes through the same path as the first load.
     */
    public void updateLoginStatus() {
        changeUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    public void changeUI() {
        KLog.d("changeUI");
        if (UserInfoUtils.loginState) {
            KLog.d("refreshData");
            refreshData();
        } else {
            // Logged out: the list is emptied and the cursor goes back to "0", so the next login
            // starts from the first page.
            mDataList.clear();
            mLastId = "0";
            mAdapterMovieComment.notifyDataSetChanged();
            mHeaderView.clearData();
        }
    }

    private void refreshData() {
        // With no presenter, nothing is sent and mIsLoadData stays false, so a later loadData
        // tries again.
        if (mPresenter != null) {
            mIsLoadData = true;
            String imei = ImeiUtils.getDeviceInfo(getContext());
            // The wanted and seen lists always ask for the first page ("0"); only the comment list
            // pages with mLastId.
            mPresenter.getUserMovieWanna(UserInfoUtils.userInfo.getUid(), imei, "0");
            mPresenter.getUserMovieSeen(UserInfoUtils.userInfo.getUid(), imei, "0");
            mPresenter.getUserMovieComment(UserInfoUtils.userInfo.getUid(), imei, mLastId);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (UserInfoUtils.loginState) {
            // Without a network the spinner is stopped at once and nothing is sent.
            if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
                UIUtils.showToast("暂无网络");
                mRefreshLayout.endRefreshing();
                return;
            }
            // The cursor goes back to "0" so the answer clears the list before adding; the fetch
            // runs 500 ms later on the UI handler.
            mLastId = "0";
            UIUtils.postTaskDelay(() -> refreshData(), 500);
        } else {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's load-more instead of the refresh layout.
        return false;
    }

    @Override
    public void getUserMovieCommentSucc(UserMovieCommentResponse response) {
        // Every answer ends the refresh indicator; one whose is_ok is not 0 fails the load-more.
        mRefreshLayout.endRefreshing();
        if (response.is_ok == 0) {
            if (response.result.size() > 0) {
                // Example: with mLastId "0", an answer of 10 comments replaces the list and
                // mLastId becomes the 10th comment's mc_id; the next load-more sends that id and
                // the answer is appended.
                if (mLastId.equals("0")) {
                    mDataList.clear();
                }
                mLastId = response.result.get(response.result.size() - 1).getMc_id();
                mDataList.addAll(response.result);
                mAdapterMovieComment.notifyDataSetChanged();
                mAdapterMovieComment.loadMoreComplete();
            } else if (!mLastId.equals("0")) {
                mAdapterMovieComment.loadMoreEnd();
            }
        } else {
            mAdapterMovieComment.loadMoreFail();
        }
    }

    @Override
    public void getUserMovieWannaSucc(UserMovieWannaResponse response) {
        // Only an is_ok of 0 updates the header; other answers leave it unchanged.
        if (response.is_ok == 0) {
            mHeaderView.setDataWanna(response.result);
        }
    }

    @Override
    public void getUserMovieSeenSucc(UserMovieWannaResponse response) {
        if (response.is_ok == 0) {
            mHeaderView.setDataSeen(response.result);
        }
    }

    @Override
    public void onError() {
        KLog.d("获取用户电影数据失败");
        // Ends the pull spinner and the load-more so neither stays stuck after a failed request.
        mRefreshLayout.endRefreshing();
        mAdapterMovieComment.loadMoreFail();
    }

    /**
     * Delivered on the main thread. The comments are fetched again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEventBus(MovieSelfCommentEvent event) {
        // Resetting first makes getUserMovieCommentSucc replace the list instead of appending; the
        // header lists are fetched again too.
        mLastId = "0";
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the last loaded comment; the device info is sent along with the user's
        // uid on every request.
        String imei = ImeiUtils.getDeviceInfo(getContext());
        mPresenter.getUserMovieComment(UserInfoUtils.userInfo.getUid(), imei, mLastId);
    }

}
