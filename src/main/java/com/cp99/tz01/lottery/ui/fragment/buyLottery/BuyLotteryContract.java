/*
 * Defines the presenter and view pair for the lottery category screen: the presenter loads
 * categories and the view displays them.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;

import java.util.List;

public interface BuyLotteryContract {
    interface Presenter extends BasePresenter {
        void loadLotteryTypes();
        void init();
    }


    interface View2 {
        void showLotteryTypes(List<LotteryTypeEntity> types);
    }
}
