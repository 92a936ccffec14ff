/*
 * One cast or crew member, parcelled as three strings inside MovieInfoEntity's staff list;
 * category is a plain string, so grouping by role is left to callers that compare its value.
 */
package com.lantatra.popcornmovie.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 演职员; category is "director", "writer" or "cast".
 */
public class StaffEntity implements Parcelable {
    private String name;// 名字
    private String avatars;// 头像
    private String category;// 职务

    public StaffEntity() {
    }

    /**
     * Reads name, avatars and category in the order writeToParcel writes them; any change must be
     * made on both sides.
     */
    private StaffEntity(Parcel in) {
        name = in.readString();
        avatars = in.readString();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatars);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StaffEntity> CREATOR = new Creator<StaffEntity>() {
        @Override
        public StaffEntity createFromParcel(Parcel in) {
            return new StaffEntity(in);
        }

        @Override
        public StaffEntity[] newArray(int size) {
            return new StaffEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAvatars() {
        return avatars;
    }

    public String getCategory() {
        return category;
    }
}
