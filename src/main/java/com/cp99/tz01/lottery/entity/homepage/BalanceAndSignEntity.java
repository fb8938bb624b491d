/*
 * Holds a user's balance and check-in state alongside level, name, avatar and bonus group details,
 * as plain fields with getters and setters and no validation.
 */
package com.cp99.tz01.lottery.entity.homepage;

public class BalanceAndSignEntity {
    /**
     * Stored as a double, so amounts carry binary floating-point rounding. For example, 0.1 plus
     * 0.2 gives 0.30000000000000004.
     */
    private double balance;
    /**
     * An unset int defaults to 0, which the values noted here read as not checked in.
     */
    private int signFlag;  //签到状态 0 未签到 1 已签到
    /**
     * Defaults to 0 when not set.
     */
    private int signDay;
    private String levelName;  //等级名称
    private String realName;   //真实姓名
    private String userLevelIcon; //头像
    private String bonusGroupName;  //奖金组名称
    /**
     * A float, unlike the double balance, so it keeps only about seven significant digits.
     */
    private float bonusGroupRebate;  //返点比例

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public float getBonusGroupRebate() {
        return bonusGroupRebate;
    }

    public void setBonusGroupRebate(float bonusGroupRebate) {
        this.bonusGroupRebate = bonusGroupRebate;
    }
}
