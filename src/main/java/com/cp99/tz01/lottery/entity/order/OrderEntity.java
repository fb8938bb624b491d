/*
 * Holds one order row as plain strings and doubles: the betting info and record ids, lottery and
 * play names, period number, user code, stake, prize and two status fields. Each field has a
 * getter and setter that copy the value with no checks, and the class has no serialization
 * annotations.
 */
package com.cp99.tz01.lottery.entity.order;

public class OrderEntity {

    /**
     * Two separate ids, one for the betting info and one for the betting record; nothing here
     * links or validates them against each other.
     */
    private String userBettingInfoId;
    private String userBettingRecordId;
    private String lotteryName;
    private String playName;
    private String periodNo;
    private String userCode;
    /**
     * The descriptive status text is stored apart from status, so setting one never updates the
     * other.
     */
    private String statusDesc;
    /**
     * buyMoney and prize are plain doubles that start at 0.0 and accept any value, negatives
     * included, since the setters do no checking.
     */
    private double buyMoney;
    private double prize;
    private String status;

    public String getUserBettingInfoId() {
        return userBettingInfoId;
    }

    public void setUserBettingInfoId(String userBettingInfoId) {
        this.userBettingInfoId = userBettingInfoId;
    }

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
