package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only the record ID. OrderEntity carries a field with the same name.
 */
public class CancelRecordReq {

    @c_2(a = "userBettingRecordId")
    private String userBettingRecordId;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public void setUserBettingRecordId(String userBettingRecordId) {
        this.userBettingRecordId = userBettingRecordId;
    }
}
