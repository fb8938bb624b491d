package com.cp99.tz01.lottery.entity.agent;

/**
 * 户口管理-交易明细: one balance change of a sub-user.
 */
public class TransactionDetailEntity {

    private String userCode;
    private double amount;  // negative for money out
    private String tradeTime;
    /**
     * Server text shown as is, not a code.
     */
    private String tradeTypeDesc;

    public String getUserCode() {
        return userCode;
    }

    /**
     * The sign gives the direction: -50.0 means 50 paid out.
     */
    public double getAmount() {
        return amount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }
}
