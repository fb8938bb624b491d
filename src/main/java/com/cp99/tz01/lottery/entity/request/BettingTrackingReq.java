/*
 * One element of BettingReq's bettingRecordList, naming a lotteryRecordId, a periodNo string and
 * an int num.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class BettingTrackingReq {

    @SerializedName("lotteryRecordId")
    private String lotteryRecordId;
    /**
     * num is a primitive, so it is sent as 0 if never set, while null string fields are left out
     * under Gson's defaults.
     */
    @SerializedName("num")
    private int num;
    @SerializedName("periodNo")
    private String periodNo;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
