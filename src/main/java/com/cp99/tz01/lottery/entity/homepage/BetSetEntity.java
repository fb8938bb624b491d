package com.cp99.tz01.lottery.entity.homepage;

import java.util.ArrayList;

/**
 * 投注设定: the play limits of one lottery type.
 */
public class BetSetEntity {

    private String lotteryTypeName;
    /**
     * One entry per play of this lottery type.
     */
    private ArrayList<BetSetItemEntity> lotteryPlayList;

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public ArrayList<BetSetItemEntity> getLotteryPlayList() {
        return lotteryPlayList;
    }
}
