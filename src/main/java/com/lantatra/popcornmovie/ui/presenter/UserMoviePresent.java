/*
 * Fetches three per-user lists through the base subscription helper: wanted movies, seen movies
 * and short reviews. Each list goes to its own success callback on the view, and all three share
 * the one detail-free onError callback. The last id argument of each call is passed through
 * unchanged.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserMovieView;

/**
 * 用户的想看, 看过和短评列表.
 */
public class UserMoviePresent extends BasePresenter<UserMovieView> {

    public UserMoviePresent(UserMovieView view) {
        super(view);
    }

    public void getUserMovieWanna(String uid, String imei, String wantId) {
        addSubscription(mApiService.getUserMovieWant("getUserMovieWant", uid, imei, wantId),
                response -> mView.getUserMovieWannaSucc(response),
                () -> mView.onError());
    }

    public void getUserMovieSeen(String uid, String imei, String alreadyId) {
        addSubscription(mApiService.getUserMovieAlready("getUserMovieAlready", uid, imei, alreadyId),
                response -> mView.getUserMovieSeenSucc(response),
                () -> mView.onError());
    }

    /**
     * Short reviews use the getMovieCommit action, which unlike the other two actions has no
     * getUser prefix.
     */
    public void getUserMovieComment(String uid, String imei, String mcId) {
        addSubscription(mApiService.getMovieCommit("getMovieCommit", uid, imei, mcId),
                response -> mView.getUserMovieCommentSucc(response),
                () -> mView.onError());
    }
}
