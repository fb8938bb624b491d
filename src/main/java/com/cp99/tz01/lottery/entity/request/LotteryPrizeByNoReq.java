/*
 * Gson-mapped holder for a lotteryId together with a list of period numbers.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryPrizeByNoReq {

    @SerializedName("lotteryId")
    public String lotteryId;
    /**
     * The key periodNo is singular, but the value is a List, so Gson writes it as a JSON array of
     * strings.
     */
    @SerializedName("periodNo")
    public List<String> periodNo;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public List<String> getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(List<String> periodNo) {
        this.periodNo = periodNo;
    }
}
