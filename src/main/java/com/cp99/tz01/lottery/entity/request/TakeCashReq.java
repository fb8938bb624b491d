package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * totalFee is a string here and is never parsed in this class. The payPwd field is a plain string.
 */
public class TakeCashReq {

    @c_2(a = "totalFee")
    private String totalFee;
    @c_2(a = "userBankId")
    private String userBankId;
    @c_2(a = "payPwd")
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
