/*
 * Builds the body of a login-password change from the old and new passwords. Both are sent as set,
 * so callers must hash them beforehand.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login password change; both passwords md5.
 */
public class LoginPwdModifyReq {

    @SerializedName("oldPassword")
    private String oldPassword;
    @SerializedName("newPassword")
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
