/*
 * Contract for a trend screen that first loads the lottery list, lets a lottery be chosen by
 * index, then loads that lottery's trend menus. The chosen menu is reported through showTrend.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;

import java.util.List;

public interface TrendContract {


    interface TrendView{
        void onLotteriesLoaded();
        /**
         * Receives the lottery id, the chosen top-level menu's name, and its child menus.
         */
        void showTrend(String lotteryId,String name,List<TrendMenuEntity> menus);
    }

    interface TrendPresenter extends BasePresenter {
        void setLotteryId(String id);
        void loadLotteries();
        int getLotteryIndex();
        void selectLottery(int idx);

        void reloadMenu();

        List<AllLotteryEntity> getLotteries();

        void loadMenu(String lotteryId);

        List<TrendMenuEntity> getMenus();

        void selectMenu(int idx);
    }
}
