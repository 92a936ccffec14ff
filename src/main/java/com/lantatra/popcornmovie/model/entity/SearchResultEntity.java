/*
 * Holds one search reply as parsed from the server. It has separate counts of matching topics and
 * movies, plus the topic list as RankEntity and the movie list as RankMovieEntity. Nothing ties
 * the counts to the list sizes, and a list that is never set stays null.
 */
package com.lantatra.popcornmovie.model.entity;

import java.util.List;

public class SearchResultEntity {

    private int movie_topic_count;//按条件搜索的电影主题个数
    private int movie_count;//按条件搜索的电影个数
    private List<RankEntity> movie_topic;//按条件搜索的电影主题内容
    private List<RankMovieEntity> movie;//按条件搜索的电影内容

    public int getMovie_topic_count() {
        return movie_topic_count;
    }

    public void setMovie_topic_count(int movie_topic_count) {
        this.movie_topic_count = movie_topic_count;
    }

    public List<RankEntity> getMovie_topic() {
        return movie_topic;
    }

    public void setMovie_topic(List<RankEntity> movie_topic) {
        this.movie_topic = movie_topic;
    }

    public int getMovie_count() {
        return movie_count;
    }

    public void setMovie_count(int movie_count) {
        this.movie_count = movie_count;
    }

    public List<RankMovieEntity> getMovie() {
        return movie;
    }

    public void setMovie(List<RankMovieEntity> movie) {
        this.movie = movie;
    }


}
