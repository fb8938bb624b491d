/*
 * Holds one bet setting row, made up of a lottery type, a play name and two limits, all as
 * strings. It can be written to and restored from a Parcel.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class BetSetItemEntity implements Parcelable{
    private String lotteryType;
    private String  playName;
    /**
     * Limits are kept as strings. Any numeric comparison needs parsing by the caller, and a null
     * or non-numeric value is passed through unchanged.
     */
    private String  itemLimit;
    private String  singleLimit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryType);
        dest.writeString(playName);
        dest.writeString(itemLimit);
        dest.writeString(singleLimit);
    }

    /**
     * The framework finds this by the name CREATOR and uses it both to rebuild single items and to
     * allocate arrays.
     */
    public static final Parcelable.Creator<BetSetItemEntity> CREATOR = new Creator<BetSetItemEntity>() {
        @Override
        public BetSetItemEntity createFromParcel(Parcel source) {
            return new BetSetItemEntity(source);
        }

        @Override
        public BetSetItemEntity[] newArray(int size) {
            return new BetSetItemEntity[size];
        }
    };

    /**
     * Leaves all four fields null.
     */
    public BetSetItemEntity() {

    }

    private BetSetItemEntity(Parcel in) {
        lotteryType = in.readString();
        playName = in.readString();
        itemLimit = in.readString();
        singleLimit = in.readString();
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getItemLimit() {
        return itemLimit;
    }

    public void setItemLimit(String itemLimit) {
        this.itemLimit = itemLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }
}
