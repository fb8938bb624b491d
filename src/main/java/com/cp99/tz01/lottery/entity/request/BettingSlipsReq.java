/*
 * One element of BettingReq's bettingInfoList. It carries the lottery, play and betting ids, the
 * chosen number string, odds, rebate, money, count and an autoStop string, all written by Gson
 * under their field names.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class BettingSlipsReq {

    /**
     * autoStop is a String, not a boolean, so it is sent as whatever text the caller sets, or left
     * out when null.
     */
    @SerializedName("autoStop")
    private String autoStop;
    /**
     * bettingMoney and bettingNum are independent: the class computes neither from the other nor
     * from lotteryNumber, and both are written as 0 when unset.
     */
    @SerializedName("bettingMoney")
    private double bettingMoney;
    @SerializedName("bettingNum")
    private int bettingNum;
    @SerializedName("lotteryBettingId")
    private String lotteryBettingId;
    @SerializedName("lotteryId")
    private String lotteryId;
    /**
     * lotteryNumber is an opaque string, and nothing here checks it against the play id.
     */
    @SerializedName("lotteryNumber")
    private String lotteryNumber;
    @SerializedName("lotteryPlayId")
    private String lotteryPlayId;
    /**
     * odds is kept as a String while rebate is a double, so Gson writes odds as a JSON string and
     * rebate as a JSON number.
     */
    @SerializedName("odds")
    private String odds;
    @SerializedName("rebate")
    private double rebate;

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

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getAutoStop() {
        return autoStop;
    }

    public void setAutoStop(String autoStop) {
        this.autoStop = autoStop;
    }

    public double getBettingMoney() {
        return bettingMoney;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }
}
