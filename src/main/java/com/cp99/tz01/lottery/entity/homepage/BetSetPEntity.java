/*
 * Wraps a list of BetSetEntity items under the name lotteryTypeList, stored and returned as the
 * same reference.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class BetSetPEntity {

    private List<BetSetEntity> lotteryTypeList;

    public List<BetSetEntity> getLotteryTypeList() {
        return lotteryTypeList;
    }

    public void setLotteryTypeList(List<BetSetEntity> lotteryTypeList) {
        this.lotteryTypeList = lotteryTypeList;
    }
}
