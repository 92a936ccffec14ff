/*
 * A playable trailer, built from server data or through the five-argument constructor, and
 * parcelled together with its play flag. Only play can change after construction, through setPlay,
 * which lets a list mark which entry is active.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条预告片. play marks the one being played; it is local state, not sent by the server.
 */
public class TrailerEntity implements Parcelable {
    private String id;// 预告片id
    private String movie_id;// 电影id
    private String title;// 标题
    private String trailer_image;// 图片
    private String trailer_url;// 视频地址
    private boolean play;// 是否正在播放

    public TrailerEntity() {
    }

    /**
     * Leaves play false, so a newly built trailer starts as not playing.
     */
    public TrailerEntity(String id, String movie_id, String title, String trailer_image, String trailer_url) {
        this.id = id;
        this.movie_id = movie_id;
        this.title = title;
        this.trailer_image = trailer_image;
        this.trailer_url = trailer_url;
    }

    private TrailerEntity(Parcel in) {
        id = in.readString();
        movie_id = in.readString();
        title = in.readString();
        trailer_image = in.readString();
        trailer_url = in.readString();
        // play travels as a byte: true is written as 1 and false as 0, and any non-zero byte reads
        // back as true.
        play = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(movie_id);
        dest.writeString(title);
        dest.writeString(trailer_image);
        dest.writeString(trailer_url);
        // This must stay the last write so it lines up with the readByte at the end of the Parcel
        // constructor.
        dest.writeByte((byte) (play ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrailerEntity> CREATOR = new Creator<TrailerEntity>() {
        @Override
        public TrailerEntity createFromParcel(Parcel in) {
            return new TrailerEntity(in);
        }

        @Override
        public TrailerEntity[] newArray(int size) {
            return new TrailerEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getTrailer_image() {
        return trailer_image;
    }

    public String getTrailer_url() {
        return trailer_url;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
