/*
 * Builds a paged bet-order query filtered by status, lottery id and a buy-time window given by
 * gtBuyTime and ltBuyTime. The setters only store values. Under Gson's default settings, filters
 * left null are omitted from the JSON, and current and size default to 0.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged bet order query.
 */
public class OrderReq {

    @SerializedName("status")
    private String status;
    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("ltBuyTime")
    private String ltBuyTime;
    @SerializedName("gtBuyTime")
    private String gtBuyTime;
    @SerializedName("lotteryId")
    private String lotteryId;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
