/*
 * Shows the hot comments of one movie in a list, paged by a cursor, with a header whose comment
 * entry opens InterestActivity. The movie comes in as a Parcelable argument through getInstance.
 * initView builds the adapter over mDataList. loadData and onLoadMoreRequested both ask
 * MovieCommentPresent for the page after mLastId. The presenter answers through the CommentView
 * callbacks: commentHotSucc appends rows and moves mLastId forward, and likeSucc updates the row
 * whose position was saved in mDataPosition when its like control was tapped.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieCommentEntity;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.response.CommentHotResponse;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.activity.InterestActivity;
import com.lantatra.popcornmovie.ui.adapter.CommentAdapter;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.MovieCommentPresent;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.RecycleViewUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.CommentView;

import java.util.ArrayList;
import java.util.List;

public class CommentHotFragment extends BaseFragment<MovieCommentPresent> implements CommentView, BaseQuickAdapter.RequestLoadMoreListener {
    public final static String TAG = "CommentHotFragment";
    @BindView(R.id.rv_comment)
    PowerfulRecyclerView mRvComment;
    private List<MovieCommentEntity> mDataList = new ArrayList<>();
    private CommentAdapter mAdapter;

    private MovieInfoEntity mArticle; //数据源
    private int mDataPosition;
    private String mLastId;  //分页加载

    /**
     * Create the fragment through this factory: onCreate reads the movie back from the arguments
     * under TAG, and every comment request dereferences it through mArticle.getMovie_id().
     */
    public static CommentHotFragment getInstance(MovieInfoEntity article) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CommentHotFragment.TAG, article);

        CommentHotFragment fragment = new CommentHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If no movie was stored under TAG, mArticle stays null, and loadData and
        // onLoadMoreRequested then have nothing to read the movie id from.
        if (getArguments().getParcelable(TAG) != null) {
            mArticle = getArguments().getParcelable(TAG);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initView(View mRootView) {
        // "0" is the cursor for the first page. After each non-empty page it is replaced by the
        // last row's mc_id.
        mLastId = "0";

        mAdapter = new CommentAdapter(getActivity(), mDataList);
        mAdapter.setArticle(mArticle);   //设置数据源
        mAdapter.setEnableLoadMore(false);  //先关闭上拉加载
        // The adapter calls onLoadMoreRequested on this fragment when the list reaches its
        // load-more footer.
        mAdapter.setOnLoadMoreListener(this, mRvComment);   //设置上拉加载

        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setHeaderView(initHeaderView());   //添加HeaderView
        mRvComment.setAdapter(mAdapter);

        //条目中的点赞
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While logged out the tap is ignored, with no request and no message.
                if (UserInfoUtils.loginState) {
                    //点赞请求
                    mDataPosition = position;
                    mPresenter.addMovieCommitLikeCount(UserInfoUtils.userInfo.getUid(), ImeiUtils.getDeviceInfo(mActivity), mDataList.get(position).getMc_id());
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * 初始化头布局
     */
    private View initHeaderView() {
        // addHeadView inflates the head layout against mRvComment. Its tv_comment opens
        // InterestActivity with the same movie this list shows.
        View headView = RecycleViewUtils.addHeadView(R.layout.item_comment_head, getActivity(), mRvComment);

        //点击评论入口跳转到InterestActivity
        TextView tv_comment = headView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InterestActivity.class);
                intent.putExtra(InterestActivity.TAG, mArticle);
                getActivity().startActivity(intent);
            }
        });
        return headView;
    }

    @Override
    protected MovieCommentPresent createPresenter() {
        return new MovieCommentPresent(this);
    }

    @Override
    protected void loadData() {
        // Requests a page using the movie id, the cursor in mLastId and the current user id. It
        // relies on initView having already set mLastId to "0".
        mPresenter.getMovieCommentHot(mArticle.getMovie_id(), mLastId, UserInfoUtils.getUid());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Left empty because this fragment only calls getMovieCommentHot, so its results come through
     * commentHotSucc.
     */
    @Override
    public void commentNewSucc(CommentHotResponse response) {

    }

    @Override
    public void commentHotSucc(CommentHotResponse response) {
        // An is_ok of 0 means success. Any other value shows err_msg and marks the load as failed,
        // so the footer offers a retry.
        if (response.is_ok == 0) {  //如果请求成功
            if (response.result.size() > 0) {
                // The last row's mc_id becomes the next cursor. For example, a page ending with
                // mc_id "57" makes the next request send "57".
                mLastId = response.result.get(response.result.size() - 1).getMc_id();   //保存最后一条数据的id
                mDataList.addAll(response.result);

                // response.count goes to the adapter as the total comment count, which is separate
                // from how many rows have been loaded so far.
                mAdapter.setListCount(response.count);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();    //加载更多的完成
            } else {
                // An empty page, first or later, ends paging here. No empty view is set, so an
                // empty first page leaves only the header.
                mAdapter.loadMoreEnd(); //没有更多数据
            }
        } else {
            UIUtils.showToast(response.err_msg);
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void likeSucc(CommonResponse response) {
        if (response.is_ok == 0) {
            //点赞成功
            mDataList.get(mDataPosition).setCommit_status(1);   //设置点赞状态为true
            String like_count = mDataList.get(mDataPosition).getLike_count();
            // like_count must be a decimal integer string for Integer.valueOf to parse it. For
            // example, "12" is stored back as "13", and commit_status 1 marks the row as liked.
            mDataList.get(mDataPosition).setLike_count(String.valueOf((Integer.valueOf(like_count) + 1)));   //将点赞数量+1
            mAdapter.notifyDataSetChanged();
            UIUtils.showToast("点赞成功");
        } else {
            UIUtils.showToast(response.err_msg);
        }
    }

    @Override
    public void onError() {
        // A failed request only returns the footer to its idle state, so the next load-more asks
        // for the same cursor again.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMovieCommentHot(mArticle.getMovie_id(), mLastId, UserInfoUtils.getUid());
    }
}
