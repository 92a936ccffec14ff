/*
 * A playback source holding one URL string, made Parcelable so it can travel inside
 * MovieInfoEntity's movie_video list.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个播放源; the video pages open video_url in a web view.
 */
public class VideoEntity implements Parcelable {
    private String video_url;// 播放地址

    public VideoEntity() {
    }

    /**
     * A single readString paired with the single writeString in writeToParcel; a null URL written
     * there reads back as null.
     */
    private VideoEntity(Parcel in) {
        video_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    public String getVideo_url() {
        return video_url;
    }
}
