/*
 * Describes one bet in detail: the lottery, play and period, the numbers bought and drawn, and the
 * stake, count, odds, rebate, prize and status. Most values are Strings, so amounts such as
 * buyMoney, prize and odds arrive as text and need parsing before any arithmetic. Only buyNum and
 * rebate are already numeric.
 */
package com.cp99.tz01.lottery.entity.order;

/**
 * 投注详情
 */
public class OrderItemEntity {

    private String userBettingInfoId;
    private String periodNo;
    private String lotteryName;
    private String playName;
    private String lotteryNumber;
    private String status;  // "00" can be cancelled
    private String statusDesc;
    private String prize;
    private String buyLotteryNumber;
    private String buyMoney;
    private int buyNum;
    private double rebate;
    private String odds;
    /**
     * createTime is a String here, unlike the long epoch times in the message and feedback
     * classes.
     */
    private String createTime;

    public String getUserBettingInfoId() {
        return userBettingInfoId;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPlayName() {
        return playName;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getPrize() {
        return prize;
    }

    public String getBuyLotteryNumber() {
        return buyLotteryNumber;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public double getRebate() {
        return rebate;
    }

    public String getOdds() {
        return odds;
    }

    public String getCreateTime() {
        return createTime;
    }
}
