/*
 * A topic or ranking parsed from several responses and parcelled between screens. writeToParcel
 * writes seven strings, the long time, the int type and the typed movie list, and the private
 * Parcel constructor reads them back in the same order. Parcelling covers only the fields declared
 * here.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个专题/榜单 (RankResponse.result, UserTopicResponse.result, SearchResultEntity.movie_topic).
 * type 0 is a horizontal ranking with a header, 1 a vertical topic; publish_time is in seconds.
 * movie is mutable: the rank adapter inserts a header row into it.
 */
public class RankEntity implements Parcelable {
    private String id;// 专题id
    private String name;// 专题名字
    private String topic_word;// 推荐语
    private String topic_image;// 专题图片
    private String topic_url;// 专题网页
    private String read_count;// 阅读数
    private String count;// 电影个数
    /**
     * The one long field, parcelled with writeLong, while other entities keep their times as
     * strings.
     */
    private long publish_time;// 发布时间(秒)
    private int type;// 0:榜单 1:专题
    /**
     * getMovie returns this list itself, so inserting into it changes what is parcelled next.
     */
    private List<RankMovieEntity> movie = new ArrayList<>();// 专题里的电影

    public RankEntity() {
    }

    /**
     * Order must match writeToParcel: seven strings, then readLong, readInt and the typed list;
     * createTypedArrayList yields null if a null list was written.
     */
    private RankEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        topic_word = in.readString();
        topic_image = in.readString();
        topic_url = in.readString();
        read_count = in.readString();
        count = in.readString();
        publish_time = in.readLong();
        type = in.readInt();
        movie = in.createTypedArrayList(RankMovieEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(topic_word);
        dest.writeString(topic_image);
        dest.writeString(topic_url);
        dest.writeString(read_count);
        dest.writeString(count);
        dest.writeLong(publish_time);
        dest.writeInt(type);
        dest.writeTypedList(movie);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always builds a RankEntity, so a parcelled FindRankEntity comes back as the base type
     * without its tag and banner.
     */
    public static final Creator<RankEntity> CREATOR = new Creator<RankEntity>() {
        @Override
        public RankEntity createFromParcel(Parcel in) {
            return new RankEntity(in);
        }

        @Override
        public RankEntity[] newArray(int size) {
            return new RankEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTopic_word() {
        return topic_word;
    }

    public String getTopic_image() {
        return topic_image;
    }

    public String getTopic_url() {
        return topic_url;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getCount() {
        return count;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public int getType() {
        return type;
    }

    public List<RankMovieEntity> getMovie() {
        return movie;
    }
}
