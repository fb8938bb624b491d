/*
 * Wraps a list of PrizeEntity items in lotteryList, which is null until its setter runs.
 */
package com.cp99.tz01.lottery.entity.lottery;

import java.util.List;

public class PrizePEntity {

    private List<PrizeEntity> lotteryList;

    public List<PrizeEntity> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<PrizeEntity> lotteryList) {
        this.lotteryList = lotteryList;
    }
}
