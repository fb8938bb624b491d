/*
 * Builds the body that binds a bank card: the account name, bank name, card number and opening
 * branch name. Only accountName has a getter, so it is the one field callers can read back after
 * setting it.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Bank card to bind.
 */
public class BindBankCardReq {

    @SerializedName("accountName")
    private String accountName;
    @SerializedName("bankName")
    private String bankName;
    /**
     * bankNo is a String, so leading zeros are kept.
     */
    @SerializedName("bankNo")
    private String bankNo;
    @SerializedName("openBankName")
    private String openBankName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
