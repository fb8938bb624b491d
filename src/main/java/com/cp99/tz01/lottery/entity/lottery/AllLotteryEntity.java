/*
 * Describes one lottery shown in the lottery filter: its id, name, icon, code and status Strings.
 * Each is returned through a getter with no conversion or check.
 */
package com.cp99.tz01.lottery.entity.lottery;

/**
 * A lottery of the lottery filter.
 */
public class AllLotteryEntity {

    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String code;
    private String status;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
