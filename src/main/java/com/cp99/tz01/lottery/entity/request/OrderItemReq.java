/*
 * Gson-mapped holder for only a userBettingRecordId string, the same key that CancelRecordReq
 * sends and an id that OrderEntity also holds.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class OrderItemReq {

    @SerializedName("userBettingRecordId")
    private String userBettingRecordId;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
