/*
 * Builds a team report query for one user code over a time window given by gtTime and ltTime. Both
 * are sent as Strings with no format check.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Team report query.
 */
public class AgencyReportReq {

    @SerializedName("gtTime")
    private String gtTime;
    @SerializedName("ltTime")
    private String ltTime;
    @SerializedName("userCode")
    private String userCode;

    public void setGtTime(String gtTime) {
        this.gtTime = gtTime;
    }

    public void setLtTime(String ltTime) {
        this.ltTime = ltTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
