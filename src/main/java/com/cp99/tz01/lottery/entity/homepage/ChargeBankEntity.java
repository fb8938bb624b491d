/*
 * Holds a bank user name and a transfer type, both as strings with no checks, stored and returned
 * exactly as set.
 */
package com.cp99.tz01.lottery.entity.homepage;

public class ChargeBankEntity {
    private String bankUserName;
    private String  transferType;

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
