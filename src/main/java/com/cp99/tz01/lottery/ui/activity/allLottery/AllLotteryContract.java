/*
 * Two-way contract: the presenter loads lottery groups and pads them, and the view displays the
 * result it is handed.
 */
package com.cp99.tz01.lottery.ui.activity.allLottery;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;

import java.util.List;

public interface AllLotteryContract {

    interface View2 {

        void showLotteryTypes(List<LotteryTypeEntity> cacheLotteryType);

    }

    interface Presenter extends BasePresenter {

        void loadLotteryTypes();

        /**
         * Pads each group's list in place, so the caller's entities change.
         */
        void padLotteryRows(List<LotteryTypeEntity> cacheLotteryType);
    }

}
