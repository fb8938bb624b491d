/*
 * Builds the body of a new account: the user code, password, user type and expand code, each sent
 * as set. RegisterEntity carries the resulting session, which includes the same userType and
 * expandCode fields.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * New account.
 */
public class RegisterReq {

    @SerializedName("userCode")
    private String userCode;
    @SerializedName("password")
    private String password;
    @SerializedName("userType")
    private String userType;
    @SerializedName("expandCode")
    private String expandCode;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }
}
