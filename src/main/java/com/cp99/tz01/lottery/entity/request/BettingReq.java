/*
 * Groups a list of BettingSlipsReq entries, a list of BettingTrackingReq entries and a totalMoney
 * double into one Gson-mapped object.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BettingReq {

    @SerializedName("bettingInfoList")
    private List<BettingSlipsReq> bettingInfoList;
    /**
     * Under Gson's defaults, a list left null is left out of the JSON, while an empty list is
     * written as [].
     */
    @SerializedName("bettingRecordList")
    private List<BettingTrackingReq> bettingRecordList;
    /**
     * totalMoney is set on its own, and nothing here sums the slips' bettingMoney values, so the
     * caller must keep the two consistent.
     */
    @SerializedName("totalMoney")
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
