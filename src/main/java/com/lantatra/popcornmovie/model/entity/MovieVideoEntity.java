/*
 * Holds one movie's three video lists; each starts as an empty ArrayList, so the getters return an
 * empty list rather than null unless the field is overwritten with null.
 */
package com.lantatra.popcornmovie.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一部电影的视频 (MovieMovieResponse.result): 看点, 预告片和播放源.
 */
public class MovieVideoEntity {
    private List<MovieXseenEntity> movie_xseen = new ArrayList<>();// 看点
    private List<TrailerEntity> movie_trailer = new ArrayList<>();// 预告片
    private List<VideoEntity> movie_video = new ArrayList<>();// 播放源

    public List<MovieXseenEntity> getMovie_xseen() {
        return movie_xseen;
    }

    public List<TrailerEntity> getMovie_trailer() {
        return movie_trailer;
    }

    public List<VideoEntity> getMovie_video() {
        return movie_video;
    }
}
