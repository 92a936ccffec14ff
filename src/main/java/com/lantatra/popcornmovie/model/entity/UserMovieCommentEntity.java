/*
 * Read-only record of one comment the user published, bundled with the movie's title, poster and
 * people; it is not Parcelable and has only getters.
 */
package com.lantatra.popcornmovie.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户发布的短评 (UserMovieCommentResponse.result). publish_time is in seconds.
 */
public class UserMovieCommentEntity {
    private String mc_id;// 短评id, 分页游标
    private String movie_id;// 电影id
    private String poster;// 海报
    private String title;// 电影名字
    /**
     * Both people lists start empty, so their getters return an empty list instead of null unless
     * parsing overwrites the field with null.
     */
    private List<CastEntity> director = new ArrayList<>();// 导演
    private List<CastEntity> cast = new ArrayList<>();// 演员
    private String body;// 短评内容
    private String publish_time;// 发布时间(秒)
    private String user_star;// 用户评分

    public String getMc_id() {
        return mc_id;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public List<CastEntity> getDirector() {
        return director;
    }

    public List<CastEntity> getCast() {
        return cast;
    }

    public String getBody() {
        return body;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getUser_star() {
        return user_star;
    }
}
