/*
 * Passes the parsed movie info entity on success, or an error without data.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;

/**
 * 影片详情请求的结果.
 */
public interface IMovieDetail {
    void onGetMovieInfoSuccess(MovieInfoEntity entity);

    void onError();
}
