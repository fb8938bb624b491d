/*
 * Plain data holder for a headline, subtitle, amount, remark and code, filled through setters.
 * Only subtitle and amount can be read back here.
 */
package com.cp99.tz01.lottery.model;

public class ItemInfo {

    //标题
    private String headline;

    //副标题
    private String subtitle;

    //金额
    private double amount;
    //备注
    private String remark;


    /**
     * Kept as a String, unlike the int code in CodeHolder.
     */
    private String code;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * A double stores values such as 0.1 only approximately in binary.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setCode(String code) {
        this.code = code;
    }
}
