/*
 * Movie detail record that is parcelled whole between screens. writeToParcel writes thirteen
 * strings, the float star, the int status, the nested comment and five typed lists, and the
 * private Parcel constructor reads them back in exactly that order through CREATOR. Every list
 * getter and getMovieval return the stored object itself, so callers that change what they get
 * change this entity; userstatus is the only field with a setter.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片详情 (MovieInfoResponse.result). Parcelled with all its lists and movieval, which goes
 * to the comment pages, the photo page and the interest page. The lists start empty and movieval
 * starts as an empty comment, so neither is null when the server leaves them out.
 */
public class MovieInfoEntity implements Parcelable {
    private String movie_id;// 电影id
    private String title;// 中文名字
    private String poster;// 海报
    private String year;// 年份
    private String countries;// 国家
    private String category;// 类型
    private String pubdates;// 上映日期
    private String durations;// 片长
    private String word;// 推荐语
    private String summary;// 简介(html)
    private String average_rating;// 评分
    private String imdb_rating;// imdb评分
    private String douban_rating;// 豆瓣评分
    /**
     * The one float field, parcelled with writeFloat/readFloat, unlike the string ratings above.
     */
    private float recommend_star;// 推荐星级
    /**
     * Changed after parsing only through setUserstatus; values outside 0 to 2 are not checked
     * here.
     */
    private int userstatus;// 0:无 1:想看 2:看过
    private MovieCommentEntity movieval = new MovieCommentEntity();// 用户自己的短评
    private List<VideoEntity> movie_video = new ArrayList<>();// 播放源
    private List<PhotoEntity> movie_photo = new ArrayList<>();// 剧照
    private List<StaffEntity> movie_staff = new ArrayList<>();// 演职员
    private List<MovieXseenEntity> movie_xseen = new ArrayList<>();// 看点
    private List<TrailerEntity> movie_trailer = new ArrayList<>();// 预告片

    public MovieInfoEntity() {
    }

    /**
     * Field order must match writeToParcel one for one; a mismatch silently shifts all later
     * values, and the lists read after movieval would be misparsed.
     */
    private MovieInfoEntity(Parcel in) {
        movie_id = in.readString();
        title = in.readString();
        poster = in.readString();
        year = in.readString();
        countries = in.readString();
        category = in.readString();
        pubdates = in.readString();
        durations = in.readString();
        word = in.readString();
        summary = in.readString();
        average_rating = in.readString();
        imdb_rating = in.readString();
        douban_rating = in.readString();
        recommend_star = in.readFloat();
        userstatus = in.readInt();
        // readParcelable needs MovieCommentEntity's class loader to find its CREATOR; if the
        // writer parcelled a null movieval, it comes back null here despite the field's default.
        movieval = in.readParcelable(MovieCommentEntity.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, otherwise a new
        // ArrayList, so an unparcelled entity holds its own lists, not the sender's.
        movie_video = in.createTypedArrayList(VideoEntity.CREATOR);
        movie_photo = in.createTypedArrayList(PhotoEntity.CREATOR);
        movie_staff = in.createTypedArrayList(StaffEntity.CREATOR);
        movie_xseen = in.createTypedArrayList(MovieXseenEntity.CREATOR);
        movie_trailer = in.createTypedArrayList(TrailerEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movie_id);
        dest.writeString(title);
        dest.writeString(poster);
        dest.writeString(year);
        dest.writeString(countries);
        dest.writeString(category);
        dest.writeString(pubdates);
        dest.writeString(durations);
        dest.writeString(word);
        dest.writeString(summary);
        dest.writeString(average_rating);
        dest.writeString(imdb_rating);
        dest.writeString(douban_rating);
        dest.writeFloat(recommend_star);
        dest.writeInt(userstatus);
        // flags are passed through so the nested comment is written with the same write flags as
        // this object.
        dest.writeParcelable(movieval, flags);
        // writeTypedList writes a count, then each element through its own writeToParcel in list
        // order; the constructor must read each list with that element type's CREATOR.
        dest.writeTypedList(movie_video);
        dest.writeTypedList(movie_photo);
        dest.writeTypedList(movie_staff);
        dest.writeTypedList(movie_xseen);
        dest.writeTypedList(movie_trailer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieInfoEntity> CREATOR = new Creator<MovieInfoEntity>() {
        @Override
        public MovieInfoEntity createFromParcel(Parcel in) {
            return new MovieInfoEntity(in);
        }

        @Override
        public MovieInfoEntity[] newArray(int size) {
            return new MovieInfoEntity[size];
        }
    };

    public String getMovie_id() {
        return movie_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getYear() {
        return year;
    }

    public String getCountries() {
        return countries;
    }

    public String getCategory() {
        return category;
    }

    public String getPubdates() {
        return pubdates;
    }

    public String getDurations() {
        return durations;
    }

    public String getWord() {
        return word;
    }

    public String getSummary() {
        return summary;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public String getDouban_rating() {
        return douban_rating;
    }

    public float getRecommend_star() {
        return recommend_star;
    }

    public int getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(int userstatus) {
        this.userstatus = userstatus;
    }

    public MovieCommentEntity getMovieval() {
        return movieval;
    }

    public List<VideoEntity> getMovie_video() {
        return movie_video;
    }

    public List<PhotoEntity> getMovie_photo() {
        return movie_photo;
    }

    public List<StaffEntity> getMovie_staff() {
        return movie_staff;
    }

    public List<MovieXseenEntity> getMovie_xseen() {
        return movie_xseen;
    }

    public List<TrailerEntity> getMovie_trailer() {
        return movie_trailer;
    }
}
