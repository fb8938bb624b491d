/*
 * Parcelable betting slip for one order. It holds lottery, play and betting ids, a list of odds
 * entries, a rebate, the draw number, parent and child play names, the bet count, two amounts, a
 * code and a multiple. writeToParcel writes these in a fixed order, with the odds list as a typed
 * list rebuilt through BetLayoutRateEntity.CREATOR, and the private constructor reads the same
 * sequence back. Because the Parcel format is positional, every field added, removed or reordered
 * must be changed in both methods at once.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// 投注单
public class BettingSlipsEntity implements Parcelable {
    private String lotteryId;
    private String lotteryPlayId;
    private String lotteryBettingId;
    /**
     * Elements are BetLayoutRateEntity, so each entry parcels itself as a string, four doubles and
     * an int.
     */
    private List<BetLayoutRateEntity> oddsList;
    /**
     * Declared before lotteryNumber but parcelled after it; the Parcel order, not declaration
     * order, is what both methods must share.
     */
    private double rebate;

    private String lotteryNumber;
    private String playParentName;
    private String playChildName;
    private int betCount;
    // 金额
    private double costAmount;
    /**
     * A separate double from costAmount; nothing here derives one from the other or from betCount
     * and multi.
     */
    private double betAmount;

    private String code;
    /**
     * Defaults to 0 for a slip built with the empty constructor; nothing here enforces a minimum
     * of 1.
     */
    private int multi;

    public BettingSlipsEntity() {
    }

    private BettingSlipsEntity(Parcel in) {
        lotteryId = in.readString();
        lotteryPlayId = in.readString();
        lotteryBettingId = in.readString();
        // A new list is created and filled by readTypedList, so the rebuilt slip holds its own
        // list instance.
        oddsList = new ArrayList<>();
        in.readTypedList(oddsList, BetLayoutRateEntity.CREATOR);
        lotteryNumber = in.readString();
        rebate = in.readDouble();
        playParentName = in.readString();
        playChildName = in.readString();
        betCount = in.readInt();
        // costAmount is read before betAmount, matching writeToParcel; swapping them would
        // exchange the values silently, since both are doubles.
        costAmount = in.readDouble();
        betAmount = in.readDouble();
        code = in.readString();
        multi = in.readInt();
    }

    public static final Creator<BettingSlipsEntity> CREATOR = new Creator<BettingSlipsEntity>() {
        @Override
        public BettingSlipsEntity createFromParcel(Parcel in) {
            return new BettingSlipsEntity(in);
        }

        @Override
        public BettingSlipsEntity[] newArray(int size) {
            return new BettingSlipsEntity[size];
        }
    };

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public List<BetLayoutRateEntity> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<BetLayoutRateEntity> oddsList) {
        this.oddsList = oddsList;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getPlayParentName() {
        return playParentName;
    }

    public void setPlayParentName(String playParentName) {
        this.playParentName = playParentName;
    }

    public String getPlayChildName() {
        return playChildName;
    }

    public void setPlayChildName(String playChildName) {
        this.playChildName = playChildName;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMulti() {
        return multi;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryId);
        dest.writeString(lotteryPlayId);
        dest.writeString(lotteryBettingId);
        dest.writeTypedList(oddsList);
        dest.writeString(lotteryNumber);
        dest.writeDouble(rebate);
        dest.writeString(playParentName);
        dest.writeString(playChildName);
        dest.writeInt(betCount);
        dest.writeDouble(costAmount);
        dest.writeDouble(betAmount);
        dest.writeString(code);
        dest.writeInt(multi);
    }
}
