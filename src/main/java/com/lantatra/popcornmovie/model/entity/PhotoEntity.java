/*
 * A still image reduced to one URL string, made Parcelable so lists of stills can ride along when
 * MovieInfoEntity is parcelled.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张剧照.
 */
public class PhotoEntity implements Parcelable {
    private String image_url;// 图片地址

    public PhotoEntity() {
    }

    /**
     * A single readString matching the single writeString below; a null image_url written there
     * reads back as null.
     */
    private PhotoEntity(Parcel in) {
        image_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel in) {
            return new PhotoEntity(in);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };

    public String getImage_url() {
        return image_url;
    }
}
