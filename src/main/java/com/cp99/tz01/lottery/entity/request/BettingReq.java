package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

import java.util.List;

/**
 * Holds bet slips, tracking records and a total. Nothing here ties totalMoney to the sum of the
 * slips' bettingMoney.
 */
public class BettingReq {

    @c_2(a = "bettingInfoList")
    private List<BettingSlipsReq> bettingInfoList;
    /**
     * Left unset, this stays null rather than an empty list.
     */
    @c_2(a = "bettingRecordList")
    private List<BettingTrackingReq> bettingRecordList;
    /**
     * Stored as a double, so the total is open to binary rounding.
     */
    @c_2(a = "totalMoney")
    private double totalMoney;

    public List<BettingSlipsReq> getBettingInfoList() {
        return bettingInfoList;
    }

    public void setBettingInfoList(List<BettingSlipsReq> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public List<BettingTrackingReq> getBettingRecordList() {
        return bettingRecordList;
    }

    public void setBettingRecordList(List<BettingTrackingReq> bettingRecordList) {
        this.bettingRecordList = bettingRecordList;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
