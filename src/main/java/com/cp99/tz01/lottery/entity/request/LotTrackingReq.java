/*
 * Gson-mapped holder that pairs a public lotteryId string with a public int num; num is sent as 0
 * when never set.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class LotTrackingReq {

    @SerializedName("lotteryId")
    public String lotteryId;
    @SerializedName("num")
    public int num;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
