package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.UserMovieCommentResponse;
import com.lantatra.popcornmovie.model.response.UserMovieWannaResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserMovieView;

import rx.Subscriber;

/**
 * 用户的想看, 看过和短评列表.
 */
public class UserMoviePresent extends BasePresenter<UserMovieView> {

    public UserMoviePresent(UserMovieView view) {
        super(view);
    }

    public void getUserMovieWanna(String uid, String imei, String wantId) {
        addSubscription(mApiService.getUserMovieWant("getUserMovieWant", uid, imei, wantId), new Subscriber<UserMovieWannaResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(UserMovieWannaResponse response) {
                mView.getUserMovieWannaSucc(response);
            }
        });
    }

    public void getUserMovieSeen(String uid, String imei, String alreadyId) {
        addSubscription(mApiService.getUserMovieAlready("getUserMovieAlready", uid, imei, alreadyId), new Subscriber<UserMovieWannaResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(UserMovieWannaResponse response) {
                mView.getUserMovieSeenSucc(response);
            }
        });
    }

    public void getUserMovieComment(String uid, String imei, String mcId) {
        addSubscription(mApiService.getMovieCommit("getMovieCommit", uid, imei, mcId), new Subscriber<UserMovieCommentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(UserMovieCommentResponse response) {
                mView.getUserMovieCommentSucc(response);
            }
        });
    }
}
