package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only expandId, the same key ModifyExpandReq uses.
 */
public class DeleteExpandReq {

    @c_2(a = "expandId")
    private String expandId;

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
