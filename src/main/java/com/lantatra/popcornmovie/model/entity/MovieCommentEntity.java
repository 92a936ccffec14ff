/*
 * A comment that moves between screens as a Parcelable: writeToParcel emits its eight fields in a
 * fixed order and the private Parcel constructor, reached through CREATOR, reads them back in that
 * order. Only commit_status, like_count, body, publish_time and user_star have setters, so a
 * screen can update those in place; mc_id, icon_url and nick_name stay as parsed or unparcelled.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条影评 (CommentHotResponse.result); also the user's own comment in MovieInfoEntity.movieval.
 * publish_time is in seconds; commit_status 1 means the current user liked it.
 */
public class MovieCommentEntity implements Parcelable {
    private String mc_id;// 影评id, 分页游标
    private String icon_url;// 评论者头像
    private int commit_status;// 1:已点赞
    private String nick_name;// 评论者昵称
    private String like_count;// 点赞数
    private String body;// 评论内容
    private String publish_time;// 发布时间(秒)
    private String user_star;// 用户评分

    public MovieCommentEntity() {
    }

    /**
     * Reads must mirror writeToParcel exactly: the Parcel is positional, so reordering or adding a
     * field on one side only shifts every later value onto the wrong field.
     */
    private MovieCommentEntity(Parcel in) {
        mc_id = in.readString();
        icon_url = in.readString();
        commit_status = in.readInt();
        nick_name = in.readString();
        like_count = in.readString();
        body = in.readString();
        publish_time = in.readString();
        user_star = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mc_id);
        dest.writeString(icon_url);
        dest.writeInt(commit_status);
        dest.writeString(nick_name);
        dest.writeString(like_count);
        dest.writeString(body);
        dest.writeString(publish_time);
        dest.writeString(user_star);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must be public static final with this exact name; the Parcel framework looks it up
     * to rebuild instances, including those inside MovieInfoEntity's parcel.
     */
    public static final Creator<MovieCommentEntity> CREATOR = new Creator<MovieCommentEntity>() {
        @Override
        public MovieCommentEntity createFromParcel(Parcel in) {
            return new MovieCommentEntity(in);
        }

        @Override
        public MovieCommentEntity[] newArray(int size) {
            return new MovieCommentEntity[size];
        }
    };

    public String getMc_id() {
        return mc_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getCommit_status() {
        return commit_status;
    }

    public void setCommit_status(int commit_status) {
        this.commit_status = commit_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getUser_star() {
        return user_star;
    }

    public void setUser_star(String user_star) {
        this.user_star = user_star;
    }
}
