/*
 * Parcelable details of one lottery: its id, name, icon, type, prize interval and its description,
 * next prize time, system date, a code, a sort value, status and end time. The three time values
 * are longs, the sort value is an int and the rest are strings. writeToParcel writes all twelve
 * fields in declaration order, and the private constructor reads them back in that order. The
 * class only holds the values and computes nothing from them, such as the time left before
 * endTime.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 彩票详细
 */
public class BuyLotteryDetailEntity implements Parcelable {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String lotteryType;
    private String prizeInterval;
    private String prizeIntervalDesc;
    /**
     * The three long time fields have no unit stated in this class; anything comparing them must
     * use the unit of whatever set them.
     */
    private long nextPrizeTime;
    private long sysDate;
    private String code;
    /**
     * An int defaulting to 0; nothing in this class sorts by it.
     */
    private int sort;
    // 盘口状态
    private String status;
    private long endTime;

    public BuyLotteryDetailEntity() {
    }

    /**
     * Reads six strings, then the two longs, then code, sort, status and endTime; a mismatch with
     * writeToParcel shifts all later fields, e.g. a long read where a string was written.
     */
    private BuyLotteryDetailEntity(Parcel in) {
        lotteryId = in.readString();
        lotteryName = in.readString();
        lotteryIcon = in.readString();
        lotteryType = in.readString();
        prizeInterval = in.readString();
        prizeIntervalDesc = in.readString();
        nextPrizeTime = in.readLong();
        sysDate = in.readLong();
        code = in.readString();
        sort = in.readInt();
        status = in.readString();
        endTime = in.readLong();
    }

    /**
     * Used by Parcel when rebuilding the object; newArray only allocates an array of nulls for
     * Android to fill.
     */
    public static final Creator<BuyLotteryDetailEntity> CREATOR = new Creator<BuyLotteryDetailEntity>() {
        @Override
        public BuyLotteryDetailEntity createFromParcel(Parcel in) {
            return new BuyLotteryDetailEntity(in);
        }

        @Override
        public BuyLotteryDetailEntity[] newArray(int size) {
            return new BuyLotteryDetailEntity[size];
        }
    };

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

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getPrizeInterval() {
        return prizeInterval;
    }

    public void setPrizeInterval(String prizeInterval) {
        this.prizeInterval = prizeInterval;
    }

    public long getNextPrizeTime() {
        return nextPrizeTime;
    }

    public void setNextPrizeTime(long nextPrizeTime) {
        this.nextPrizeTime = nextPrizeTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPrizeIntervalDesc() {
        return prizeIntervalDesc;
    }

    public void setPrizeIntervalDesc(String prizeIntervalDesc) {
        this.prizeIntervalDesc = prizeIntervalDesc;
    }

    public long getSysDate() {
        return sysDate;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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
        dest.writeString(lotteryType);
        dest.writeString(prizeInterval);
        dest.writeString(prizeIntervalDesc);
        dest.writeLong(nextPrizeTime);
        dest.writeLong(sysDate);
        dest.writeString(code);
        dest.writeInt(sort);
        dest.writeString(status);
        // endTime is written last, after status, as the constructor expects.
        dest.writeLong(endTime);
    }
}
