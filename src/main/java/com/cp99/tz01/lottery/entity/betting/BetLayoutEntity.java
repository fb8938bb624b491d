/*
 * Plain data holder describing how one play of a lottery is laid out and shown: its rows, its
 * toolbar and position bar, the per-ball odds list and several display flags. It is filled through
 * setters and read through getters. It has no constructor logic, no Parcelable support and no
 * checks. Every reference field starts null, numbers start at 0 and both boolean flags start false
 * until something sets them.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 投注布局实体传输类(展示部分) 《彩种投注游戏细致数据》
 */
public class BetLayoutEntity {
    private String playName;
    private String balls;// 玩法球数(如1-20)
    private BetLayoutToolbarEntity toolbar; // 投注托盘
    /**
     * Each row entry carries its own row number, ball string and selection flags; the list is kept
     * by reference and may be null.
     */
    private List<BetLayoutRowEntity> layout; // 每行赔率信息
    private String playType;
    private List<BetLayoutRateEntity> rates; // 球的赔率集合
    /**
     * Held as a double, so fractional amounts are possible; it stays 0.0 unless set.
     */
    private double costAmount;
    private String format; // 托单代码
    private String rulefile; // 选中区域 布局代码
    private String rateType; // 盘口属性
    private BetPositionbarEntity positionbar; // 托单上面信息
    /**
     * This flag and showRates both default to false, so the play is not marked zodiac and rates
     * are not flagged for display unless a setter says otherwise.
     */
    private boolean zodiac; // 是否生肖
    private boolean showRates; // 是否显示赔率
    private String tips; // 提示
    /**
     * Kept as a raw string; nothing in this class parses or checks those codes.
     */
    private String bettingFormat; // 其中 1 表示大 0表示小 9表示和

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public BetLayoutToolbarEntity getToolbar() {
        return toolbar;
    }

    public void setToolbar(BetLayoutToolbarEntity toolbar) {
        this.toolbar = toolbar;
    }

    public List<BetLayoutRowEntity> getLayout() {
        return layout;
    }

    public void setLayout(List<BetLayoutRowEntity> layout) {
        this.layout = layout;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public List<BetLayoutRateEntity> getRates() {
        return rates;
    }

    /**
     * Stores the given list itself, so later changes made by the caller are visible through
     * getRates.
     */
    public void setRates(List<BetLayoutRateEntity> rates) {
        this.rates = rates;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getRulefile() {
        return rulefile;
    }

    public void setRulefile(String rulefile) {
        this.rulefile = rulefile;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public BetPositionbarEntity getPositionbar() {
        return positionbar;
    }

    public void setPositionbar(BetPositionbarEntity positionbar) {
        this.positionbar = positionbar;
    }

    public boolean isZodiac() {
        return zodiac;
    }

    public void setZodiac(boolean zodiac) {
        this.zodiac = zodiac;
    }

    public boolean isShowRates() {
        return showRates;
    }

    public void setShowRates(boolean showRates) {
        this.showRates = showRates;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBettingFormat() {
        return bettingFormat;
    }

    public void setBettingFormat(String bettingFormat) {
        this.bettingFormat = bettingFormat;
    }
}
