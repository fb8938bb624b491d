/*
 * Gson-mapped holder for a single lotteryId string, written under the key lotteryId and left out
 * when null.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class TrendMenuReq {

    @SerializedName("lotteryId")
    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
