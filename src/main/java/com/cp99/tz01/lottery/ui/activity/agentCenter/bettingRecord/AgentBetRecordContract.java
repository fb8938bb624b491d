/*
 * Defines how the bet-record screen and its presenter interact: the presenter loads lotteries,
 * tracks a selected index and resolves it to an id, and reports loading through DataLoadListener.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;

import java.util.List;

public interface AgentBetRecordContract {
    interface DataLoadListener {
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
