/*
 * Gson-mapped holder for only expandId, the same id key that ModifyExpandReq carries.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class DeleteExpandReq {

    @SerializedName("expandId")
    private String expandId;

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
