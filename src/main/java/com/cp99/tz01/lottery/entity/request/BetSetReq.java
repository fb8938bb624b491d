/*
 * Builds the body of a bet-limit query, which carries a single lottery type String.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Bet limits query.
 */
public class BetSetReq {

    @SerializedName("lotteryType")
    private String lotteryType;

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
}
