/*
 * Fetches a movie's detail for a movie id and user id. An is_ok of 0 passes the result to
 * onGetMovieInfoSuccess, while any other is_ok or a failed request calls onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IMovieDetail;

/**
 * 影片详情. The page shows its loading state itself and hides it in both callbacks.
 */
public class MovieDetailPresent extends BasePresenter<IMovieDetail> {

    public MovieDetailPresent(IMovieDetail view) {
        super(view);
    }

    public void getMovieDetail(String movieId, String uid) {
        addSubscription(mApiService.getMovieDetail("getMovieDetail", movieId, uid),
                response -> {
                    if (response.is_ok == 0) {
                        mView.onGetMovieInfoSuccess(response.result);
                    } else {
                        mView.onError();
                    }
                },
                () -> mView.onError());
    }
}
