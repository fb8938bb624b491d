/*
 * Builds the body of a paged withdrawal-record query: the page number and size, a list of status
 * codes and a time range. Under Gson's default settings a null statusArray is left out of the JSON
 * rather than sent as an empty list.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged withdrawal query; statuses from dict TAKE_FEE.
 */
public class CashRecordReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("statusArray")
    private List<String> statusArray;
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

    public void setStatusArray(List<String> statusArray) {
        this.statusArray = statusArray;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
