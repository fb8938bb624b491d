package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * totalFee here is a double, while TakeCashReq keeps its totalFee as a string.
 */
public class RechargeReq {

    @c_2(a = "totalFee")
    private double totalFee;
    /**
     * rechargeType and payType are two separate strings. This class does not restrict the values
     * of either.
     */
    @c_2(a = "rechargeType")
    private String rechargeType;
    @c_2(a = "payType")
    private String payType;
    @c_2(a = "rechargeDesc")
    private String rechargeDesc;
    /**
     * Left null unless the caller sets it.
     */
    @c_2(a = "companyAccountId")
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
