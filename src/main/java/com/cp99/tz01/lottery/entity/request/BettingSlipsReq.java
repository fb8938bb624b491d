package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * One bet slip. Odds are a string while rebate is a double, so the two numeric-looking values use
 * different types.
 */
public class BettingSlipsReq {

    /**
     * Stored as a string, not a boolean. Its accepted values are not defined in this class.
     */
    @c_2(a = "autoStop")
    private String autoStop;
    /**
     * bettingMoney and bettingNum are set separately. This class does not link either one to the
     * other.
     */
    @c_2(a = "bettingMoney")
    private double bettingMoney;
    @c_2(a = "bettingNum")
    private int bettingNum;
    @c_2(a = "lotteryBettingId")
    private String lotteryBettingId;
    @c_2(a = "lotteryId")
    private String lotteryId;
    @c_2(a = "lotteryNumber")
    private String lotteryNumber;
    @c_2(a = "lotteryPlayId")
    private String lotteryPlayId;
    /**
     * Kept as a string, so it passes through exactly as given with no number parsing here.
     */
    @c_2(a = "odds")
    private String odds;
    /**
     * A double that defaults to 0.0 when never set.
     */
    @c_2(a = "rebate")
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
