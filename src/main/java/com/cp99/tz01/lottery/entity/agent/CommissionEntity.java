/*
 * One commission row: a user code with its buy amount and rebate sum, both doubles.
 */
package com.cp99.tz01.lottery.entity.agent;

public class CommissionEntity {
    private String userCode;
    private double buyMoney;
    private double rebateSum;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public double getRebateSum() {
        return rebateSum;
    }

    public void setRebateSum(double rebateSum) {
        this.rebateSum = rebateSum;
    }
}
