/*
 * Groups a list of UserBankEntity items with two quantities and three poundage settings. It has no
 * logic beyond plain getters and setters, so no value is checked or derived here.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class UserBankPEntity {

    /**
     * All doubles here default to 0.0 and the list to null when never set, so a caller cannot tell
     * a real zero from an absent value.
     */
    private double rechargeCodeQuantity;
    private double playCodeQuantity;
    private List<UserBankEntity> lotUserBankList;
    /**
     * Kept as a String rather than a boolean, so any check on it is a text comparison made by the
     * caller.
     */
    private String isPoundage;
    private double poundagePercent;
    private double poundageMax;

    public double getRechargeCodeQuantity() {
        return rechargeCodeQuantity;
    }

    public void setRechargeCodeQuantity(double rechargeCodeQuantity) {
        this.rechargeCodeQuantity = rechargeCodeQuantity;
    }

    public double getPlayCodeQuantity() {
        return playCodeQuantity;
    }

    public void setPlayCodeQuantity(double playCodeQuantity) {
        this.playCodeQuantity = playCodeQuantity;
    }

    public List<UserBankEntity> getLotUserBankList() {
        return lotUserBankList;
    }

    public void setLotUserBankList(List<UserBankEntity> lotUserBankList) {
        this.lotUserBankList = lotUserBankList;
    }

    public String getIsPoundage() {
        return isPoundage;
    }

    public void setIsPoundage(String isPoundage) {
        this.isPoundage = isPoundage;
    }

    public double getPoundagePercent() {
        return poundagePercent;
    }

    public void setPoundagePercent(double poundagePercent) {
        this.poundagePercent = poundagePercent;
    }

    public double getPoundageMax() {
        return poundageMax;
    }

    public void setPoundageMax(double poundageMax) {
        this.poundageMax = poundageMax;
    }
}
