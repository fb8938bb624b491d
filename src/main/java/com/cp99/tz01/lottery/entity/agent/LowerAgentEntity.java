/*
 * Read-only data for one sub-user row: identity, bonus group, balance, team size, login and online
 * state, and fee totals.
 */
package com.cp99.tz01.lottery.entity.agent;

/**
 * 下级管理: one sub-user row of the agent's user list.
 */
public class LowerAgentEntity {

    private String userId;
    private String userCode;
    private String userTypeText;
    private int bonusGroupName;  // 奖金组, e.g. 1800; rebate = (bonusGroupName - 1800) / 2000
    private double balance;
    private int subuserCount;
    /**
     * Stored as a long because epoch-millisecond values exceed the int range.
     */
    private long loginTime;  // epoch milliseconds
    private int offLineDay;
    private String onlineStatus;  // "00" offline
    /**
     * The fee totals are doubles, so sums of them can carry binary rounding error; round them when
     * displaying.
     */
    private double totalFee;
    private double takeFee;

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserTypeText() {
        return userTypeText;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public double getBalance() {
        return balance;
    }

    public int getSubuserCount() {
        return subuserCount;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getOffLineDay() {
        return offLineDay;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getTakeFee() {
        return takeFee;
    }
}
