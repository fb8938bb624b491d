/*
 * Wraps a list of ranking rows in one object. The list stays null until setPrizeRankingList runs,
 * so callers must check it before iterating.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.ArrayList;

public class PrizeRankingPEntity {

    private ArrayList<PrizeRankingEntity> prizeRankingList;

    public ArrayList<PrizeRankingEntity> getPrizeRankingList() {
        return prizeRankingList;
    }

    public void setPrizeRankingList(ArrayList<PrizeRankingEntity> prizeRankingList) {
        this.prizeRankingList = prizeRankingList;
    }

}
