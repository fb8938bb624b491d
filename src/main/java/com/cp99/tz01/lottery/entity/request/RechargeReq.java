/*
 * Gson-mapped holder for a totalFee amount and four strings: rechargeType, payType, rechargeDesc
 * and companyAccountId.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class RechargeReq {

    /**
     * totalFee is a double, so Gson writes it as a JSON number and sends 0.0 when it is never set;
     * TakeCashReq's totalFee is a String instead.
     */
    @SerializedName("totalFee")
    private double totalFee;
    /**
     * These three strings are free-form, and the class neither validates nor limits them.
     */
    @SerializedName("rechargeType")
    private String rechargeType;
    @SerializedName("payType")
    private String payType;
    @SerializedName("rechargeDesc")
    private String rechargeDesc;
    @SerializedName("companyAccountId")
    private String companyAccountId;

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }
}
