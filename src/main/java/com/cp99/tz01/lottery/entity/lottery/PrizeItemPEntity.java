/*
 * Pairs one PrizeItemEntity with a list of LotteryHistotryEntity entries from the betting package.
 * Both stay null until set, so callers see a missing history as null rather than as an empty list.
 */
package com.cp99.tz01.lottery.entity.lottery;

import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;

import java.util.List;

public class PrizeItemPEntity {

    private PrizeItemEntity lottery;
    private List<LotteryHistotryEntity> prizeHistoryList;

    public PrizeItemEntity getLottery() {
        return lottery;
    }

    public void setLottery(PrizeItemEntity lottery) {
        this.lottery = lottery;
    }

    public List<LotteryHistotryEntity> getPrizeHistoryList() {
        return prizeHistoryList;
    }

    public void setPrizeHistoryList(List<LotteryHistotryEntity> prizeHistoryList) {
        this.prizeHistoryList = prizeHistoryList;
    }
}
