package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 投注托盘: the quick-select buttons of each layout row.
 */
public class BetLayoutToolbarEntity {

    /**
     * Null if the reply has no buttons for this row.
     */
    private List<BetLayoutBtnEntity> btns;

    public List<BetLayoutBtnEntity> getBtns() {
        return btns;
    }
}
