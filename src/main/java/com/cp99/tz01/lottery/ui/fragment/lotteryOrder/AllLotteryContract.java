/*
 * Contract between a lottery-list view and its presenter: the presenter loads and caches
 * lotteries, tracks a selected index, and tells the view when data is ready.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;

import java.util.List;

public interface AllLotteryContract {

    interface View2 {

        void onLotteriesLoaded();
    }

    interface Presenter extends BasePresenter {

        void loadLotteries();

        void setSelectedIndex(int selectedIndex);

        int getSelectedIndex();

        List<AllLotteryEntity> getLotteries();

        String getSelectedLotteryId();
    }
}
