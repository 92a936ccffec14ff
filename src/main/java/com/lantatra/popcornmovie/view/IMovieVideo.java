/*
 * Passes one movie's video entity on success, or an error without data.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.entity.MovieVideoEntity;

/**
 * 一部电影的视频请求的结果.
 */
public interface IMovieVideo {
    void onGetMovieVideoSuccess(MovieVideoEntity movieVideo);

    void onError();
}
