package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.CommentHotResponse;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.CommentView;

import rx.Subscriber;

/**
 * 热门/最新影评 (分页游标 mc_id) 和点赞.
 */
public class MovieCommentPresent extends BasePresenter<CommentView> {

    public MovieCommentPresent(CommentView view) {
        super(view);
    }

    public void getMovieCommentHot(String movieId, String mcId, String uid) {
        addSubscription(mApiService.getMovieCommitAll("getMovieCommitAll", movieId, mcId, uid), new Subscriber<CommentHotResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommentHotResponse response) {
                mView.commentHotSucc(response);
            }
        });
    }

    public void getMovieCommentNew(String movieId, String mcId, String uid) {
        addSubscription(mApiService.getMovieCommitNew("getMovieCommitNew", movieId, mcId, uid), new Subscriber<CommentHotResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommentHotResponse response) {
                mView.commentNewSucc(response);
            }
        });
    }

    public void addMovieCommitLikeCount(String uid, String imei, String mcId) {
        addSubscription(mApiService.addMovieCommitLikeCount("addMovieCommitLikeCount", uid, imei, mcId), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.likeSucc(response);
            }
        });
    }
}
