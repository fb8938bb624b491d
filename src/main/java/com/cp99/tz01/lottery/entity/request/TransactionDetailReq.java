/*
 * Builds a paged query of a sub-user's balance changes, naming the sub-user by user code. It
 * combines the paging and time-range fields of AccountDetailReq with the same tradeTypeArray key,
 * so the two bodies differ only by userCode. The list is stored by reference, not copied.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged sub-user balance change query.
 */
public class TransactionDetailReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;
    @SerializedName("userCode")
    private String userCode;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
