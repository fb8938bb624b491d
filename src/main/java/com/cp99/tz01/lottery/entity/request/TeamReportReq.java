package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * gtBuyTime and ltBuyTime are strings with no format check. userId picks the user.
 */
public class TeamReportReq {

    @c_2(a = "gtBuyTime")
    private String gtBuyTime;
    @c_2(a = "ltBuyTime")
    private String ltBuyTime;
    @c_2(a = "userId")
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
