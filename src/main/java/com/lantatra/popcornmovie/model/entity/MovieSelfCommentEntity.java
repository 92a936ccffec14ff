package com.lantatra.popcornmovie.model.entity;

/**
 * EventBus payload: the user's own rating and comment for one movie, posted by the interest page.
 */
public class MovieSelfCommentEntity {
    private String movie_id;// 电影id
    private int is_wanna;// 是否想看
    private int is_seen;// 是否看过
    private String comment;// 短评内容
    private String user_star;// 用户评分

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setIs_wanna(int is_wanna) {
        this.is_wanna = is_wanna;
    }

    public void setIs_seen(int is_seen) {
        this.is_seen = is_seen;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUser_star() {
        return user_star;
    }

    public void setUser_star(String user_star) {
        this.user_star = user_star;
    }
}
