/*
 * Holds the session a register call returns: the token plus the account's identity, level, balance
 * and bonus groups. Every field is private and has only a getter, so the values come from whatever
 * fills the object. Any field absent from that source stays null, or 0.0 for balance.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * The session returned by register.
 */
public class RegisterEntity {

    /**
     * The token is returned exactly as stored; nothing here checks or expires it.
     */
    private String token;
    private String userId;
    private String userCode;
    private String userType;  // "09" trial account
    private String realName;
    private String levelName;
    private double balance;
    private String expandCode;
    private String minBonusGroupName;
    private String bonusGroupName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName;
    }

    public String getLevelName() {
        return levelName;
    }

    public double getBalance() {
        return balance;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getMinBonusGroupName() {
        return minBonusGroupName;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }
}
