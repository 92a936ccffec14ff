/*
 * Shows the newest comments of one movie, paged by a cursor, with the same header entry to
 * InterestActivity that the hot list has. The movie arrives through getInstance, and initView
 * wires the adapter, header and like taps. loadData and onLoadMoreRequested then ask
 * MovieCommentPresent for the page after mLastId. commentNewSucc appends pages and shows an empty
 * view when the very first page has no rows. likeSucc updates the row saved in mDataPosition.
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

public class CommentNewFragment extends BaseFragment<MovieCommentPresent> implements CommentView, BaseQuickAdapter.RequestLoadMoreListener {
    public final static String TAG = "CommentNewFragment";
    @BindView(R.id.rv_comment)
    PowerfulRecyclerView mRvComment;
    private List<MovieCommentEntity> mDataList = new ArrayList<>();
    private CommentAdapter mAdapter;

    private MovieInfoEntity mArticle; //数据源
    private int mDataPosition;
    private String mLastId;  //分页加载

    /**
     * Stores the movie under TAG. onCreate reads it from there, and every paging call needs it for
     * the movie id.
     */
    public static CommentNewFragment getInstance(MovieInfoEntity article) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CommentNewFragment.TAG, article);

        CommentNewFragment fragment = new CommentNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this argument mArticle stays null, and the requests in loadData and
        // onLoadMoreRequested cannot get a movie id.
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
        // Starting the cursor at "0" does two jobs: it requests the first page, and it is the
        // signal commentNewSucc uses to tell an empty first page from the end of the list.
        mLastId = "0";

        mAdapter = new CommentAdapter(getActivity(), mDataList);
        mAdapter.setArticle(mArticle);   //设置数据源
        mAdapter.setEnableLoadMore(false);  //先关闭上拉加载
        // Registers this fragment as the load-more callback for mRvComment, so reaching the footer
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRvComment);   //设置上拉加载

        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setHeaderView(initHeaderView());   //添加HeaderView
        mRvComment.setAdapter(mAdapter);
        // Keeps the comment entry header visible when the empty view set for an empty first page
        // replaces the rows.
        mAdapter.setHeaderAndEmpty(true);   //空布局时仍显示HeaderView

        //条目中的点赞
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-out taps do nothing.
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
        // The header is inflated against mRvComment. Tapping tv_comment opens InterestActivity
        // with this fragment's movie.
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
        // Asks for the newest comments after mLastId, together with the current user id. It
        // assumes initView has set the cursor.
        mPresenter.getMovieCommentNew(mArticle.getMovie_id(), mLastId, UserInfoUtils.getUid());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void commentNewSucc(CommentHotResponse response) {
        // Success is is_ok 0. Otherwise err_msg is shown and the footer switches to its failed,
        // retry state.
        if (response.is_ok == 0) {  //如果请求成功
            if (response.result.size() > 0) {
                // The cursor moves to the last row's mc_id. For example, if a page ends at "103",
                // the next load-more sends "103".
                mLastId = response.result.get(response.result.size() - 1).getMc_id();   //保存最后一条数据的id
                mDataList.addAll(response.result);

                // The adapter receives the server's total comment count from response.count, not
                // the number of rows held in mDataList.
                mAdapter.setListCount(response.count);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();    //加载更多的完成
            } else {
                // While mLastId is still "0", no page has returned rows yet. For example, a movie
                // with no comments gets the empty view, and an empty page after cursor "103" ends
                // paging instead.
                if (!mLastId.equals("0")) {
                    mAdapter.loadMoreEnd(); //没有更多数据
                } else {
                    //第一页就没有数据时显示空布局
                    mAdapter.setEmptyView(R.layout.view_show_empty);
                }
            }
        } else {
            UIUtils.showToast(response.err_msg);
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void commentHotSucc(CommentHotResponse response) {

    }

    @Override
    public void likeSucc(CommonResponse response) {
        if (response.is_ok == 0) {
            //点赞成功
            mDataList.get(mDataPosition).setCommit_status(1);   //设置点赞状态为true
            String like_count = mDataList.get(mDataPosition).getLike_count();
            // Integer.valueOf needs like_count to be an integer string. For example, "0" becomes
            // "1", and commit_status 1 marks the row as liked.
            mDataList.get(mDataPosition).setLike_count(String.valueOf((Integer.valueOf(like_count) + 1)));   //将点赞数量+1
            mAdapter.notifyDataSetChanged();
            UIUtils.showToast("点赞成功");
        } else {
            UIUtils.showToast(response.err_msg);
        }

    }

    @Override
    public void onError() {
        // On a failed request the footer only goes back to idle, and the cursor is unchanged, so
        // load-more retries the same page.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // The same request as loadData. mLastId carries the paging position between calls.
        mPresenter.getMovieCommentNew(mArticle.getMovie_id(), mLastId, UserInfoUtils.getUid());
    }
}
