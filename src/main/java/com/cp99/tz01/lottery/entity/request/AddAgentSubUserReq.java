/*
 * Builds the body that creates a sub-user under an agent: the user type, user code, bonus group
 * name and password. Each value is sent exactly as set; nothing here hashes the password or checks
 * the bonus group.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * New sub-user of an agent.
 */
public class AddAgentSubUserReq {

    @SerializedName("userType")
    private String userType;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("bonusGroupName")
    private String bonusGroupName;
    @SerializedName("password")
    private String password;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
