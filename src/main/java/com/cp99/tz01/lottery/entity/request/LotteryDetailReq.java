/*
 * Builds the body of a lottery detail query, which carries a single lottery id String.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Lottery detail query.
 */
public class LotteryDetailReq {

    @SerializedName("lotteryId")
    private String lotteryId;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
