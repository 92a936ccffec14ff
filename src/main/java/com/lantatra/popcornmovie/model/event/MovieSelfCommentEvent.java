/*
 * Carries one user's own record for a movie: want-to-see and seen flags, their short comment,
 * their star rating and the comment's publish time. It is a plain object that is filled through
 * setters and read back through getters, with no logic of its own.
 */
package com.lantatra.popcornmovie.model.event;

public class MovieSelfCommentEvent {

    private String movie_id;// 电影id
    /**
     * Both flags are ints rather than booleans. The values they take are set by whoever fills the
     * event.
     */
    private int is_wanna;// 是否想看
    private int is_seen;// 是否看过
    private String comment;// 短评内容
    /**
     * The rating is kept as a String, so any numeric comparison needs parsing first.
     */
    private String user_star;// 用户评分
    private String publish_time;// 短评内容发布时间

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public int getIs_wanna() {
        return is_wanna;
    }

    public void setIs_wanna(int is_wanna) {
        this.is_wanna = is_wanna;
    }

    public int getIs_seen() {
        return is_seen;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
