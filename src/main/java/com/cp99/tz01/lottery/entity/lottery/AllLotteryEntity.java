package com.cp99.tz01.lottery.entity.lottery;

/**
 * A lottery of the lottery filter.
 */
public class AllLotteryEntity {

    private String lotteryId;
    private String lotteryName;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }
}
