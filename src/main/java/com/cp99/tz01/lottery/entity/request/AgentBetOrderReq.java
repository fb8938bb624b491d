/*
 * Gson-mapped holder that combines two int fields, current and size, with five string fields:
 * gtBuyTime, ltBuyTime, lotteryId, status and userCode.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class AgentBetOrderReq {

    /**
     * current and size are primitives, so when they are never set Gson still writes them as 0
     * rather than leaving them out.
     */
    @SerializedName("current")
    private int current;
    /**
     * The two buy-time values are plain strings in whatever form the caller passes, because
     * nothing here parses them or checks their order.
     */
    @SerializedName("gtBuyTime")
    private String gtBuyTime;
    @SerializedName("ltBuyTime")
    private String ltBuyTime;
    @SerializedName("lotteryId")
    private String lotteryId;
    @SerializedName("size")
    private int size;
    @SerializedName("status")
    private String status;
    /**
     * Under Gson's default settings, string fields left null are dropped from the JSON, unlike the
     * int fields.
     */
    @SerializedName("userCode")
    private String userCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
