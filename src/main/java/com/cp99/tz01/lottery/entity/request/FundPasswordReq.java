package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds payPwd, oldPayPwd, newPayPwd and payPwdType. This class does not decide which of them a
 * request uses.
 */
public class FundPasswordReq {

    /**
     * The password values are held as plain strings in memory.
     */
    @c_2(a = "payPwd")
    private String payPwd;
    @c_2(a = "oldPayPwd")
    private String oldPayPwd;
    @c_2(a = "newPayPwd")
    private String newPayPwd;
    @c_2(a = "payPwdType")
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
