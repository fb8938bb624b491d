package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only userBettingRecordId, the same key CancelRecordReq uses.
 */
public class OrderItemReq {

    @c_2(a = "userBettingRecordId")
    private String userBettingRecordId;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
