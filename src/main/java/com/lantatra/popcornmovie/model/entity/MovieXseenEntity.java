/*
 * A highlight video carried as a Parcelable, for example inside MovieInfoEntity's movie_xseen
 * list. Its five strings are written and read in one fixed order, and with only getters an
 * instance does not change once built or unparcelled.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条看点视频; the video pages turn it into a TrailerEntity.
 */
public class MovieXseenEntity implements Parcelable {
    private String id;// 看点id
    private String movie_id;// 电影id
    private String title;// 标题
    private String xseen_image;// 图片
    private String xseen_url;// 视频地址

    public MovieXseenEntity() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them: id, movie_id, title,
     * xseen_image, xseen_url.
     */
    private MovieXseenEntity(Parcel in) {
        id = in.readString();
        movie_id = in.readString();
        title = in.readString();
        xseen_image = in.readString();
        xseen_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(movie_id);
        dest.writeString(title);
        dest.writeString(xseen_image);
        dest.writeString(xseen_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances for readParcelable and createTypedArrayList; newArray gives the framework
     * typed arrays of the requested size.
     */
    public static final Creator<MovieXseenEntity> CREATOR = new Creator<MovieXseenEntity>() {
        @Override
        public MovieXseenEntity createFromParcel(Parcel in) {
            return new MovieXseenEntity(in);
        }

        @Override
        public MovieXseenEntity[] newArray(int size) {
            return new MovieXseenEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getTitle() {
        return title;
    }

    public String getXseen_image() {
        return xseen_image;
    }

    public String getXseen_url() {
        return xseen_url;
    }
}
