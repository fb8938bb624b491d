package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * One tracking entry: a record ID, a period number and a count.
 */
public class BettingTrackingReq {

    @c_2(a = "lotteryRecordId")
    private String lotteryRecordId;
    /**
     * An int that defaults to 0 when never set.
     */
    @c_2(a = "num")
    private int num;
    @c_2(a = "periodNo")
    private String periodNo;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
