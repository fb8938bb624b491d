/*
 * Gson-mapped holder for a single public bankNo string, written under the key bankNo.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class BankNoReq {

    @SerializedName("bankNo")
    public String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
