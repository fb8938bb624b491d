package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only lotteryId. The field is public and also has accessors.
 */
public class AllLotteryReq {

    @c_2(a = "lotteryId")
    public String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
