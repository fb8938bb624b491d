/*
 * Builds a paged recharge-record query: the page number and size, a list of recharge type codes
 * and a time range. The list reference is stored as given, so changing that list before the body
 * is serialized changes what is sent.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged recharge query; types from dict RECHARGE_TYPE.
 */
public class RechargeRecordReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("rechargeTypeArray")
    private List<String> rechargeTypeArray;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setRechargeTypeArray(List<String> rechargeTypeArray) {
        this.rechargeTypeArray = rechargeTypeArray;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
