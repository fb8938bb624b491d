/*
 * Holds one ranking row of four text fields and lets Android pass it between components as a
 * Parcelable. writeToParcel and the private Parcel constructor carry the fields in one fixed
 * order: userCode, rankingNo, prizeTotal, lotteryName. CREATOR rebuilds an instance through that
 * constructor.
 */
package com.cp99.tz01.lottery.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeRankingEntity implements Parcelable {

    private String userCode;
    private String rankingNo;
    private String prizeTotal;
    private String lotteryName;

    public PrizeRankingEntity() {
    }

    /**
     * Android looks this static field up by name when unmarshalling. createFromParcel hands the
     * Parcel to the private constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<PrizeRankingEntity> CREATOR = new Creator<PrizeRankingEntity>() {
        @Override
        public PrizeRankingEntity createFromParcel(Parcel source) {
            return new PrizeRankingEntity(source);
        }

        @Override
        public PrizeRankingEntity[] newArray(int size) {
            return new PrizeRankingEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the private constructor, or each field
        // would receive its neighbour's value. A null string is written and read back as null.
        dest.writeString(this.userCode);
        dest.writeString(this.rankingNo);
        dest.writeString(this.prizeTotal);
        dest.writeString(this.lotteryName);
    }

    private PrizeRankingEntity(Parcel in) {
        this.userCode = in.readString();
        this.rankingNo = in.readString();
        this.prizeTotal = in.readString();
        this.lotteryName = in.readString();
    }


    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRankingNo() {
        return rankingNo;
    }

    public void setRankingNo(String rankingNo) {
        this.rankingNo = rankingNo;
    }

    public String getPrizeTotal() {
        return prizeTotal;
    }

    public void setPrizeTotal(String prizeTotal) {
        this.prizeTotal = prizeTotal;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }
}
