/*
 * Read-only summary of one movie on the user's want-to-see or seen list; all four fields are
 * strings, the rating included, and there are no setters.
 */
package com.lantatra.popcornmovie.model.entity;

/**
 * 用户想看/看过的电影 (UserMovieWannaResponse.result).
 */
public class UserMovieEntity {
    private String movie_id;// 电影id
    private String title;// 电影名字
    private String poster;// 海报
    private String average_rating;// 评分

    public String getMovie_id() {
        return movie_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getAverage_rating() {
        return average_rating;
    }
}
