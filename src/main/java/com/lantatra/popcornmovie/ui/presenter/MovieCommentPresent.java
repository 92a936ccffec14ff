/*
 * Loads a movie's hot or newest reviews page by page and sends likes. The two list requests differ
 * only in endpoint and success callback, and both take the cursor mcId plus the user id. Every
 * failure, likes included, reaches the single onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.CommentView;

/**
 * 热门/最新影评 (分页游标 mc_id) 和点赞.
 */
public class MovieCommentPresent extends BasePresenter<CommentView> {

    public MovieCommentPresent(CommentView view) {
        super(view);
    }

    public void getMovieCommentHot(String movieId, String mcId, String uid) {
        addSubscription(mApiService.getMovieCommitAll("getMovieCommitAll", movieId, mcId, uid),
                response -> mView.commentHotSucc(response),
                () -> mView.onError());
    }

    public void getMovieCommentNew(String movieId, String mcId, String uid) {
        addSubscription(mApiService.getMovieCommitNew("getMovieCommitNew", movieId, mcId, uid),
                response -> mView.commentNewSucc(response),
                () -> mView.onError());
    }

    public void addMovieCommitLikeCount(String uid, String imei, String mcId) {
        // Here mcId names the review being liked rather than a page cursor.
        addSubscription(mApiService.addMovieCommitLikeCount("addMovieCommitLikeCount", uid, imei, mcId),
                response -> mView.likeSucc(response),
                () -> mView.onError());
    }
}
