package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 位置栏: the position check boxes shown above the rows.
 */
public class BetPositionbarEntity {

    /**
     * The state of each box is held in its BetLayoutBtnEntity's selected flag.
     */
    private List<BetLayoutBtnEntity> btns;

    public List<BetLayoutBtnEntity> getBtns() {
        return btns;
    }
}
