/*
 * Sends want, cancel-want and short-review requests, each identified by user id, device id and
 * movie id. Each success hands the raw response to its own view callback. All three failures go to
 * one shared onError, so the view cannot tell which request failed.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.InterestView;

/**
 * 想看, 取消想看和发表短评.
 */
public class InterestPresenter extends BasePresenter<InterestView> {

    public InterestPresenter(InterestView view) {
        super(view);
    }

    public void wannaMovie(String uid, String imei, String movieId) {
        addSubscription(mApiService.addUserMovieWant("addUserMovieWant", uid, imei, movieId),
                response -> mView.wannaSucc(response),
                () -> mView.onError());
    }

    public void wannaCancelMovie(String uid, String imei, String movieId) {
        addSubscription(mApiService.cancelUserMovieWant("cancelUserMovieWant", uid, imei, movieId),
                response -> mView.wannaCancelSucc(response),
                () -> mView.onError());
    }

    public void commentMovie(String uid, String imei, String movieId, String star, String comment) {
        // Star and comment text are sent as given, with no checks here.
        addSubscription(mApiService.addMovieCommit("addMovieCommit", uid, imei, movieId, star, comment),
                response -> mView.commentSucc(response),
                () -> mView.onError());
    }
}
