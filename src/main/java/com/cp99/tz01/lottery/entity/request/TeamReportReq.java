/*
 * Gson-mapped holder for two buy-time strings and a userId, each written under its field name.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class TeamReportReq {

    /**
     * The bounds are opaque strings; nothing here parses them or checks that one comes before the
     * other.
     */
    @SerializedName("gtBuyTime")
    private String gtBuyTime;
    @SerializedName("ltBuyTime")
    private String ltBuyTime;
    @SerializedName("userId")
    private String userId;

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
