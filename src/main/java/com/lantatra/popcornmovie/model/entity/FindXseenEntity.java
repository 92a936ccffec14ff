/*
 * Read-only row of the discover page's highlight-video list; it has no setters and every field is
 * a String.
 */
package com.lantatra.popcornmovie.model.entity;

/**
 * 发现页的看点视频 (FindXSeenResponse.result). xsee_id is the paging cursor.
 */
public class FindXseenEntity {
    private String xsee_id;// 看点id, 分页游标
    private String movie_id;// 电影id
    private String title;// 电影名字
    /**
     * The rating is text, so any numeric use needs parsing and a null check first.
     */
    private String average_rating;// 评分
    private String xseen_title;// 看点标题
    private String xseen_image;// 看点图片

    public String getXsee_id() {
        return xsee_id;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public String getXseen_title() {
        return xseen_title;
    }

    public String getXseen_image() {
        return xseen_image;
    }
}
