/*
 * Parcelable home-page carousel item: its id, title, image URL, target URL and an int contentType.
 * Instances can be passed to another screen in an Intent or Bundle.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页轮播图
 */
public class HomeBannerEntity implements Parcelable {

    private String id;
    private String title;
    private String imgUrl;
    private String targetUrl;
    private int contentType;

    public HomeBannerEntity() {
    }

    /**
     * Reads the strings first and then the int, exactly as writeToParcel writes them; a new field
     * must go in the same place in both methods.
     */
    private HomeBannerEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        targetUrl = in.readString();
        // Matches the writeInt call in writeToParcel; reading it as a string would shift the
        // stream.
        contentType = in.readInt();
    }

    /**
     * Required CREATOR that Android uses to rebuild items and typed arrays from a Parcel.
     */
    public static final Creator<HomeBannerEntity> CREATOR = new Creator<HomeBannerEntity>() {
        @Override
        public HomeBannerEntity createFromParcel(Parcel in) {
            return new HomeBannerEntity(in);
        }

        @Override
        public HomeBannerEntity[] newArray(int size) {
            return new HomeBannerEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(targetUrl);
        dest.writeInt(contentType);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getContentType() {
        return contentType;
    }
}
