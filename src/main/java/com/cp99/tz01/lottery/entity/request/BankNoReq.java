package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only bankNo. The field is public and also has accessors.
 */
public class BankNoReq {

    @c_2(a = "bankNo")
    public String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
