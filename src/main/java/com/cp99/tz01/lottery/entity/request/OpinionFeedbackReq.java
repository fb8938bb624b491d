/*
 * Builds a paged feedback query: the page number and size, a status code and a time range, each
 * set through its own setter.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged feedback query.
 */
public class OpinionFeedbackReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    /**
     * The annotation fixes the JSON key as stauts, the same spelling OpinionFeedbackEntity uses.
     * Renaming the Java field alone leaves the key unchanged.
     */
    @SerializedName("stauts")
    private String stauts;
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

    public void setStauts(String stauts) {
        this.stauts = stauts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
