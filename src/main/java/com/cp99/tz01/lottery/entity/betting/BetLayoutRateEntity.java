/*
 * Parcelable record of the odds shown for one ball: the ball label, maximum and minimum odds,
 * rebate ratio, prize amount and a progress value. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: a string, four doubles, then an int. CREATOR is how
 * Android rebuilds instances, for example inside the typed odds list of BettingSlipsEntity.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BetLayoutRateEntity implements Parcelable {
    private String ball; // 球号
    private double maxOdds; // 主要内容，赔率
    private double minOdds; // 用于彩票列表，最低赔率
    private double rebate; // 主要内容，返点比率
    private double prizeAmount; // 用于彩票列表，中奖金额
    private int progress; // 主要内容，进度百分比

    public BetLayoutRateEntity() {
    }

    /**
     * Reads must keep the same order and types as writeToParcel; adding or reordering a field in
     * only one place shifts every later value, e.g. a double read where the int was written.
     */
    private BetLayoutRateEntity(Parcel in) {
        ball = in.readString();
        maxOdds = in.readDouble();
        minOdds = in.readDouble();
        rebate = in.readDouble();
        prizeAmount = in.readDouble();
        progress = in.readInt();
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public double getMaxOdds() {
        return maxOdds;
    }

    public void setMaxOdds(double maxOdds) {
        this.maxOdds = maxOdds;
    }

    public double getMinOdds() {
        return minOdds;
    }

    public void setMinOdds(double minOdds) {
        this.minOdds = minOdds;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(double prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Android looks up this public static field by name when unparcelling, so it must keep the
     * name CREATOR.
     */
    public static final Creator<BetLayoutRateEntity> CREATOR = new Creator<BetLayoutRateEntity>() {
        @Override
        public BetLayoutRateEntity createFromParcel(Parcel in) {
            return new BetLayoutRateEntity(in);
        }

        @Override
        public BetLayoutRateEntity[] newArray(int size) {
            return new BetLayoutRateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ball);
        dest.writeDouble(maxOdds);
        dest.writeDouble(minOdds);
        dest.writeDouble(rebate);
        dest.writeDouble(prizeAmount);
        dest.writeInt(progress);
    }
}
