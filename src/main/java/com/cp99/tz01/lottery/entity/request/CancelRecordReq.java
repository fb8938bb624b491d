/*
 * Gson-mapped holder for only a userBettingRecordId string, the same key that OrderItemReq sends.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class CancelRecordReq {

    @SerializedName("userBettingRecordId")
    private String userBettingRecordId;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
