/*
 * Requests a movie's video data by movie id and passes the response's result to
 * onGetMovieVideoSuccess when is_ok is 0.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IMovieVideo;

/**
 * 一部电影的看点, 预告片和播放源.
 */
public class FindMovieVideoPresent extends BasePresenter<IMovieVideo> {

    public FindMovieVideoPresent(IMovieVideo view) {
        super(view);
    }

    public void getMovieVideo(String movieId) {
        addSubscription(mApiService.getMovieXByMid("getMovieXByMid", movieId),
                response -> {
                    // Any other is_ok value goes to onError, the same callback a failed request
                    // gets, so the view sees one error path.
                    if (response.is_ok == 0) {
                        mView.onGetMovieVideoSuccess(response.result);
                    } else {
                        mView.onError();
                    }
                },
                () -> mView.onError());
    }
}
