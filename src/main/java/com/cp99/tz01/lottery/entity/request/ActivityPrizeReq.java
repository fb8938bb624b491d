package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only availableId. Left unset, the field is null.
 */
public class ActivityPrizeReq {

    @c_2(a = "availableId")
    private String availableId;

    public String getAvailableId() {
        return availableId;
    }

    public void setAvailableId(String availableId) {
        this.availableId = availableId;
    }
}
