/*
 * Gson-mapped holder for two id strings, lotteryId and lotteryPlayId, written under the same keys
 * that BettingSlipsReq uses for those ids.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class PlayLayoutReq {

    @SerializedName("lotteryId")
    private String lotteryId;
    @SerializedName("lotteryPlayId")
    private String lotteryPlayId;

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
}
