/*
 * Gson-mapped holder for three strings: totalFee, userBankId and payPwd.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class TakeCashReq {

    /**
     * Unlike in RechargeReq, totalFee here is a String, so Gson writes it as a JSON string such as
     * "100" rather than 100, and the caller decides its format.
     */
    @SerializedName("totalFee")
    private String totalFee;
    @SerializedName("userBankId")
    private String userBankId;
    @SerializedName("payPwd")
    private String payPwd;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
