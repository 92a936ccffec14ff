package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.InterestView;

import rx.Subscriber;

/**
 * 想看, 取消想看和发表短评.
 */
public class InterestPresenter extends BasePresenter<InterestView> {

    public InterestPresenter(InterestView view) {
        super(view);
    }

    public void wannaMovie(String uid, String imei, String movieId) {
        addSubscription(mApiService.addUserMovieWant("addUserMovieWant", uid, imei, movieId), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.wannaSucc(response);
            }
        });
    }

    public void wannaCancelMovie(String uid, String imei, String movieId) {
        addSubscription(mApiService.cancelUserMovieWant("cancelUserMovieWant", uid, imei, movieId), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.wannaCancelSucc(response);
            }
        });
    }

    public void commentMovie(String uid, String imei, String movieId, String star, String comment) {
        addSubscription(mApiService.addMovieCommit("addMovieCommit", uid, imei, movieId, star, comment), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.commentSucc(response);
            }
        });
    }
}
