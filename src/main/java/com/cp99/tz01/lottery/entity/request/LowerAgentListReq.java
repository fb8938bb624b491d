/*
 * Builds a paged sub-user query filtered by user type and by either a user code or a user id.
 * Unset String filters stay null and the paging values default to 0, so callers set only the
 * fields their lookup needs.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged sub-user query, by user code or by user id.
 */
public class LowerAgentListReq {

    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;
    @SerializedName("userType")
    private String userType;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("userId")
    private String userId;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
