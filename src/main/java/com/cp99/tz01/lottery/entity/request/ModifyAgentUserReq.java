/*
 * Builds the body that changes a sub-user's bonus group, naming the sub-user by user code and the
 * group by name.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Bonus group change of a sub-user.
 */
public class ModifyAgentUserReq {

    @SerializedName("userCode")
    private String userCode;
    @SerializedName("bonusGroupName")
    private String bonusGroupName;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }
}
