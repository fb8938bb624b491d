/*
 * Builds the login body from a user code and a password. The password is sent as given, so any
 * hashing must happen before setPassword.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login; password md5.
 */
public class LoginReq {

    @SerializedName("userCode")
    private String userCode;
    @SerializedName("password")
    private String password;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
