/*
 * Builds the body of a paged account-detail query: the page number and size, a list of trade types
 * and a time range. Each field is serialized under the name in its SerializedName annotation, so
 * renaming a Java field leaves the JSON key unchanged.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged account detail query; trade types from dict TRADE_TYPE.
 */
public class AccountDetailReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;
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

    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
