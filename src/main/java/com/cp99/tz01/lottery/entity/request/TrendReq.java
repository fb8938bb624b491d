/*
 * Builds a trend chart query from a lottery id and a display id, both Strings sent unchanged under
 * those keys.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Trend chart query.
 */
public class TrendReq {

    @SerializedName("lotteryId")
    private String lotteryId;
    @SerializedName("displayId")
    private String displayId;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }
}
