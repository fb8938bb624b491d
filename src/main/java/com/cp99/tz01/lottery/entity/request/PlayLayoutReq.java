package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds a lotteryId and a lotteryPlayId. Both stay null unless set.
 */
public class PlayLayoutReq {

    @c_2(a = "lotteryId")
    private String lotteryId;
    @c_2(a = "lotteryPlayId")
    private String lotteryPlayId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }
}
