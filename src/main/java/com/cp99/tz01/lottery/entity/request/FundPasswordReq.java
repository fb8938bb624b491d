/*
 * Gson-mapped holder for four strings (payPwd, oldPayPwd, newPayPwd and payPwdType), of which a
 * caller may fill any subset, since Gson's defaults leave null ones out.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class FundPasswordReq {

    /**
     * The values are held as plain Strings exactly as set; nothing in this class trims, hashes or
     * compares them.
     */
    @SerializedName("payPwd")
    private String payPwd;
    @SerializedName("oldPayPwd")
    private String oldPayPwd;
    @SerializedName("newPayPwd")
    private String newPayPwd;
    @SerializedName("payPwdType")
    private String payPwdType;

    public String getPayPwdType() {
        return payPwdType;
    }

    public void setPayPwdType(String payPwdType) {
        this.payPwdType = payPwdType;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getOldPayPwd() {
        return oldPayPwd;
    }

    public void setOldPayPwd(String oldPayPwd) {
        this.oldPayPwd = oldPayPwd;
    }

    public String getNewPayPwd() {
        return newPayPwd;
    }

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }
}
