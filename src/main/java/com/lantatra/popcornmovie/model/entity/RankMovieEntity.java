/*
 * Holds one entry of a ranked topic list: topic data, one movie's details, and header data used
 * when the entry opens a topic. Instances cross Android component boundaries as a Parcel.
 * writeToParcel writes every field in a fixed order, and CREATOR hands the Parcel to the private
 * constructor, which reads them back in that same order. setHeaderInfo turns an entry into a
 * header by setting position to 1 and filling the header fields. clone gives a field-by-field
 * copy, so header data set on the copy leaves the original unchanged.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Cloneable is required here: without it Object.clone in clone() would throw instead of copying.
 */
public class RankMovieEntity implements Parcelable, Cloneable {
    private String id;// 主题的id
    private String topic_name;// 主题的名字
    private String topic_image;// 主题的图片
    private String topic_word;// 主题的推荐语
    private String publish_time;// 推荐的时间
    private String type;// 类型
    private String movie_id;// movie_id
    private String title;// 中文名字
    private String poster;// 图片
    private String average_rating;// 评分
    private String word;// 主题电影的推荐语
    private String  vcount;// 有多少人想看

    //当前最近的一个主题，是否是头(1:是;0:不是)
    private int position = 0;//1表示是头


    private String headerTitle;//头部标题
    private String headerDesc;//头部描述
    private String headerImage;//头部图片
    private long headerUpdateTime;//头部更新时间
    private String headerItemCount;//头部电影总个数
    private String headerID;//头部ID
    private String headerUrl;//头部跳转到web页面的URL
    private String headerReadCount;//头部主题访问量

    /**
     * Leaves every String null, headerUpdateTime 0 and position 0, so a new entry is not a header
     * until setters or setHeaderInfo change it.
     */
    public RankMovieEntity(){}

    /**
     * Reads must match writeToParcel one for one in both order and type. A Parcel has no field
     * names, so one missing or swapped read shifts every later value into the wrong field.
     */
    private RankMovieEntity(Parcel in) {
        id = in.readString();
        topic_name = in.readString();
        topic_image = in.readString();
        topic_word = in.readString();
        publish_time = in.readString();
        type = in.readString();
        movie_id = in.readString();
        title = in.readString();
        poster = in.readString();
        // word is read before average_rating, the same order writeToParcel writes them, even
        // though the fields are declared the other way round.
        word = in.readString();
        average_rating = in.readString();
        vcount = in.readString();
        // The typed reads (readInt for position, readLong for headerUpdateTime) must sit at
        // exactly the slots where writeInt and writeLong put them.
        position = in.readInt();
        headerTitle = in.readString();
        headerDesc = in.readString();
        headerImage = in.readString();
        headerUpdateTime = in.readLong();
        headerItemCount = in.readString();
        headerID = in.readString();
        headerUrl = in.readString();
        headerReadCount = in.readString();
    }


    /**
     * Copies the header values and flags the entry as a header. The topic and movie fields are
     * left as they are, so one object can carry both its own movie data and the topic header.
     */
    public void setHeaderInfo(String headerTitle, String headerDesc, String headerImage,
                              long headerUpdateTime, String headerItemCount, String headerID,
                              List<RankMovieEntity> dataList, String headerUrl, String headerReadCount) {
        // Setting 1 marks this entry as the head of its topic, following the convention stated on
        // the position field.
        this.position = 1;
        this.headerTitle = headerTitle;
        this.headerDesc = headerDesc;
        this.headerImage = headerImage;
        this.headerUpdateTime = headerUpdateTime;
        this.headerItemCount = headerItemCount;
        this.headerID = headerID;
        this.headerUrl = headerUrl;
        this.headerReadCount = headerReadCount;
    }

    @Override
    public Object clone() {
        RankMovieEntity stu = null;
        try{
            stu = (RankMovieEntity)super.clone();
        }catch(CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the catch only
            // exists because the exception is checked.
            e.printStackTrace();
        }
        return stu;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topic_name);
        dest.writeString(topic_image);
        dest.writeString(topic_word);
        dest.writeString(publish_time);
        dest.writeString(type);
        dest.writeString(movie_id);
        dest.writeString(title);
        dest.writeString(poster);
        dest.writeString(word);
        dest.writeString(average_rating);
        dest.writeString(vcount);
        dest.writeInt(position);
        dest.writeString(headerTitle);
        dest.writeString(headerDesc);
        dest.writeString(headerImage);
        dest.writeLong(headerUpdateTime);
        dest.writeString(headerItemCount);
        dest.writeString(headerID);
        dest.writeString(headerUrl);
        dest.writeString(headerReadCount);
    }

    /**
     * Android finds unparcelling through a public static final field named exactly CREATOR.
     * newArray lets the framework build typed RankMovieEntity arrays.
     */
    public static final Creator<RankMovieEntity> CREATOR = new Creator<RankMovieEntity>() {
        @Override
        public RankMovieEntity createFromParcel(Parcel in) {
            return new RankMovieEntity(in);
        }

        @Override
        public RankMovieEntity[] newArray(int size) {
            return new RankMovieEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_image() {
        return topic_image;
    }

    public void setTopic_image(String topic_image) {
        this.topic_image = topic_image;
    }

    public String getTopic_word() {
        return topic_word;
    }

    public void setTopic_word(String topic_word) {
        this.topic_word = topic_word;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public String getVcount() {
        return vcount;
    }

    public void setVcount(String vcount) {
        this.vcount = vcount;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Setting 1 here marks a header without filling any header fields; setHeaderInfo does both.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderDesc() {
        return headerDesc;
    }

    public void setHeaderDesc(String headerDesc) {
        this.headerDesc = headerDesc;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public long getHeaderUpdateTime() {
        return headerUpdateTime;
    }

    public void setHeaderUpdateTime(long headerUpdateTime) {
        this.headerUpdateTime = headerUpdateTime;
    }

    public String getHeaderItemCount() {
        return headerItemCount;
    }

    public void setHeaderItemCount(String headerItemCount) {
        this.headerItemCount = headerItemCount;
    }

    public String getHeaderID() {
        return headerID;
    }

    public void setHeaderID(String headerID) {
        this.headerID = headerID;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getHeaderReadCount() {
        return headerReadCount;
    }

    public void setHeaderReadCount(String headerReadCount) {
        this.headerReadCount = headerReadCount;
    }


}
