/*
 * Shows the topics the logged-in user has collected, as a paged list with pull-to-refresh.
 * refreshData asks the presenter for the page after mLastId, and getUserTopicCollect merges the
 * answer: a "0" cursor replaces the list, and a later page is appended. Tapping a topic opens its
 * rank detail, and tapping a movie inside a topic opens that movie's detail. A collect event
 * resets the cursor and reloads, and logging out empties the list. initView must run first, since
 * every other path uses the adapter it creates.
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
import com.evvania.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.model.entity.RankMovieEntity;
import com.lantatra.popcornmovie.model.event.TopicCollectEvent;
import com.lantatra.popcornmovie.model.response.UserTopicResponse;
import com.lantatra.popcornmovie.ui.activity.MovieDetailActivity;
import com.lantatra.popcornmovie.ui.activity.RankDetailActivity;
import com.lantatra.popcornmovie.ui.adapter.UserTopicAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.UserTopicPresent;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.NetWorkUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.UserTopicView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTopicFragment extends BaseFragment<UserTopicPresent> implements UserTopicView,BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rv_movie_comment)
    PowerfulRecyclerView mRvComment;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout     mRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout         mLLContent;

    /**
     * Built in initView over mDataList; the callbacks change that list and then notify this
     * adapter.
     */
    protected UserTopicAdapter mAdapterMovieComment;
    // Id of the last loaded topic; "0" requests the first page
    private String                mLastId;
    private       List<RankEntity> mDataList = new ArrayList<>();
    // Set once a fetch has gone out (after the call, so none made before onCreate counts); the
    // first loadData then does not fetch again what changeUI already fetched
    private boolean mIsLoadData;

    public static UserTopicFragment getInstance() {
        return new UserTopicFragment();
    }

    @Override
    protected UserTopicPresent createPresenter() {
        return new UserTopicPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user_topic;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        // Fetches on first display only when logged in and no fetch has gone out yet.
        if (UserInfoUtils.loginState && !mIsLoadData) {
            refreshData();
        }
    }

    @Override
    public void initView(View view) {
        // Each new view starts paging again from the first page.
        mLastId = "0";
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(manager);
        mAdapterMovieComment = new UserTopicAdapter(mActivity, mDataList);
        mAdapterMovieComment.bindToRecyclerView(mRvComment);
        mRvComment.setAdapter(mAdapterMovieComment);
        mRefreshLayout.setDelegate(this);
        mAdapterMovieComment.setEmptyView(R.layout.view_show_empty);
        // Reaching the end of the list calls onLoadMoreRequested.
        mAdapterMovieComment.setOnLoadMoreListener(this, mRvComment);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        registerEventBus(this);
        mAdapterMovieComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RankEntity rankEntity = mDataList.get(position);
                Bundle bundle = new Bundle();
                // The whole topic goes to the rank screen as a Parcelable under
                // "detail_rank_entity".
                bundle.putParcelable("detail_rank_entity", rankEntity);
                Intent intent = new Intent(mActivity, RankDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapterMovieComment.setOnItemItemClickListener(new UserTopicAdapter.OnItemItemClickListener() {
            @Override
            public void onItemItemClick(int position, RankMovieEntity movie, RankEntity rankEntity) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                intent.putExtra("detail_movie_id", movie.getMovie_id());
                // The movie screen gets the movie id and also the topic that holds the movie.
                intent.putExtra("detail_rank_entity", rankEntity);
                getActivity().startActivity(intent);
            }
        });
        registerEventBus(this);
    }

    private void refreshData() {
        String imei = ImeiUtils.getDeviceInfo(mActivity);
        // Reads UserInfoUtils.userInfo directly, so callers must be logged in; changeUI, loadData
        // and the refresh handler check loginState first.
        mPresenter.getUserTopicCollect(UserInfoUtils.userInfo.getUid(), imei, mLastId);
        mIsLoadData = true;
    }

    public void updateLoginStatus() {
        changeUI();
    }

    /**
     * Used at login changes and after collect events: logged in, it fetches with the current
     * cursor; logged out, it empties the list and resets the cursor.
     */
    public void changeUI() {
        if (UserInfoUtils.loginState) {
            refreshData();
        } else {
            mDataList.clear();
            mLastId = "0";
            mAdapterMovieComment.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserTopicCollect(UserTopicResponse response) {
        if (response.is_ok == 0) {
            // A first page replaces the list, an empty one too (the last topic was uncollected).
            if (mLastId.equals("0")) {
                mDataList.clear();
                mAdapterMovieComment.notifyDataSetChanged();
            }
            if (response.result.size() > 0) {
                // Example: a page of 10 topics sets mLastId to the 10th topic's id, so the next
                // load-more asks for what follows it.
                mLastId = response.result.get(response.result.size() - 1).getId();
                mDataList.addAll(response.result);
                mAdapterMovieComment.notifyDataSetChanged();
                mAdapterMovieComment.loadMoreComplete();
            } else if (!mLastId.equals("0")) {
                // An empty later page ends load-more; an empty first page leaves only the cleared
                // list.
                mAdapterMovieComment.loadMoreEnd();
            }
        }
        // Runs for every answer, so the spinner also stops when is_ok is not 0 and the list is
        // left as it was.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onError() {
        // A failed request stops the pull spinner.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (UserInfoUtils.loginState) {
            if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
                UIUtils.showToast("暂无网络");
                mRefreshLayout.endRefreshing();
                return;
            }
            mLastId = "0";
            // Resetting the cursor makes the answer replace the list; the fetch runs 500 ms later
            // on the UI handler.
            UIUtils.postTaskDelay(() -> refreshData(), 500);
        } else {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's load-more listener.
        return false;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicEventBus(TopicCollectEvent event) {
        // Delivered on the main thread. The topic list is fetched again from the first page,
        // or cleared if the user is logged out.
        mLastId = "0";
        changeUI();
    }

    @Override
    public void onLoadMoreRequested() {
        ImeiUtils.getDeviceInfo(getContext());
        String imei = ImeiUtils.getDeviceInfo(mActivity);
        // Asks for the page after the last loaded topic, with the user's uid and the device info.
        mPresenter.getUserTopicCollect(UserInfoUtils.userInfo.getUid(), imei, mLastId);
    }

}
