/*
 * Builds the body of a recharge order. It carries the amount, recharge type, depositor name and
 * time, user type, and either a company account id or an online channel id with a bank code. Each
 * setter only stores its value, so nothing here enforces which fields fit the chosen type, and
 * unset fields stay null.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Recharge order: rechargeType "01" pays a company account (companyAccountId), others
 * an online channel (channelId, bankCode).
 */
public class UserRechargeReq {

    /**
     * totalFee is a String, so the amount is sent as the caller formatted it, for example 100.00,
     * with no rounding here.
     */
    @SerializedName("totalFee")
    private String totalFee;
    @SerializedName("rechargeType")
    private String rechargeType;
    @SerializedName("rechargeUsername")
    private String rechargeUsername;
    @SerializedName("rechargeTime")
    private String rechargeTime;  // yyyy-MM-dd HH:mm:ss
    @SerializedName("rechargeUserType")
    private String rechargeUserType;
    @SerializedName("companyAccountId")
    private String companyAccountId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("bankCode")
    private String bankCode;

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargeUsername(String rechargeUsername) {
        this.rechargeUsername = rechargeUsername;
    }

    /**
     * No format check is made; a value that does not match the pattern above is sent as is.
     */
    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setRechargeUserType(String rechargeUserType) {
        this.rechargeUserType = rechargeUserType;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
