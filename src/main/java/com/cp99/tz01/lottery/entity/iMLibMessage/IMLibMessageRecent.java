/*
 * Payload of an IM message announcing a new draw. It carries the lottery id, the period number,
 * the drawn numbers and a long time value, each read-only.
 */
package com.cp99.tz01.lottery.entity.iMLibMessage;

/**
 * IM message: a new draw.
 */
public class IMLibMessageRecent {

    private long time;
    private String lotteryId;
    private String lotteryNumber;
    private String periodNo;

    public long getTime() {
        return time;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }
}
