/*
 * Gson-mapped holder for a single public lotteryId string, written under the key lotteryId.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class AllLotteryReq {

    @SerializedName("lotteryId")
    public String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
