/*
 * Describes one lottery tile: id, name, icon, prize interval, a sort index, a flag, a code and a
 * status. It implements Parcelable. writeToParcel and the private Parcel constructor handle the
 * eight values in declaration order, and sort is the only int among them.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHotEntity implements Parcelable {
    private String lotteryId;
    private String lotteryName; //游戏名称
    private String lotteryIcon; //游戏图标
    private String prizeInterval;  //开奖时实
    /**
     * Defaults to 0 when not set.
     */
    private int sort; //所以index
    /**
     * Held as a string, so comparisons must use string values such as "1" with equals, not the int
     * 1.
     */
    private String selfFlag; //是否快玩彩种 1是 快玩彩种，2是其他彩种
    private String code; //彩种
    private String status; //status =1不可点击 0可点击 1

    /**
     * Leaves the strings null and sort at 0.
     */
    public HomeHotEntity() {

    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public String getPrizeInterval() {
        return prizeInterval;
    }

    public void setPrizeInterval(String prizeInterval) {
        this.prizeInterval = prizeInterval;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryId);
        dest.writeString(lotteryName);
        dest.writeString(lotteryIcon);
        dest.writeString(prizeInterval);
        // writeInt pairs with readInt in the constructor. Switching either to another type would
        // misalign selfFlag, code and status.
        dest.writeInt(sort);
        dest.writeString(selfFlag);
        dest.writeString(code);
        dest.writeString(status);
    }

    /**
     * The framework finds this by the name CREATOR. It rebuilds single tiles and allocates arrays
     * of them.
     */
    public static final Parcelable.Creator<HomeHotEntity> CREATOR = new Parcelable.Creator<HomeHotEntity>() {
        @Override
        public HomeHotEntity createFromParcel(Parcel source) {
            return new HomeHotEntity(source);
        }

        @Override
        public HomeHotEntity[] newArray(int size) {
            return new HomeHotEntity[size];
        }
    };

    /**
     * Private, and reached only through CREATOR.
     */
    private HomeHotEntity(Parcel in) {
        lotteryId = in.readString();
        lotteryName = in.readString();
        lotteryIcon = in.readString();
        prizeInterval = in.readString();
        sort = in.readInt();
        selfFlag = in.readString();
        code = in.readString();
        status = in.readString();
    }
}
