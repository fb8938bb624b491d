/*
 * Describes the lottery of one draw-history entry: its name, icon, code, current period and
 * official URL, plus two flag strings. selfFlag and status are raw codes that callers compare. The
 * getters return them unchanged, and an absent value stays null.
 */
package com.cp99.tz01.lottery.entity.lottery;

/**
 * The lottery of a draw history.
 */
public class PrizeItemEntity {

    private String code;
    private String lotteryName;
    private String lotteryIcon;
    private String officialUrl;
    private String periodNo;
    private String selfFlag;  // "0" official lottery, links officialUrl
    private String status;  // "0" open for bets

    public String getCode() {
        return code;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public String getStatus() {
        return status;
    }
}
