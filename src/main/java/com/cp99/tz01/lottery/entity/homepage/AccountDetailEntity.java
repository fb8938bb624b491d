/*
 * Read-only row of the user's account history: trade type and time, amount, description and the
 * user's balance.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 账户明细: one balance change of the user.
 */
public class AccountDetailEntity {

    private String tradeTypeDesc;
    private String tradeTime;
    /**
     * The money values are doubles, so format or round them for display.
     */
    private double amount;
    private String tradeDesc;
    private double userBalance;

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public double getUserBalance() {
        return userBalance;
    }
}
