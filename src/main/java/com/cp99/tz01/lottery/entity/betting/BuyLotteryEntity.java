/*
 * Wrapper holding one list of LotteryTypeEntity objects; it only stores and returns that list by
 * reference, and the list may be null.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 彩票列表(玩法列表)
 */
public class BuyLotteryEntity {
    private List<LotteryTypeEntity> lotteryTypeList;

    public List<LotteryTypeEntity> getLotteryTypeList() {
        return lotteryTypeList;
    }

    public void setLotteryTypeList(List<LotteryTypeEntity> lotteryTypeList) {
        this.lotteryTypeList = lotteryTypeList;
    }
}
