/*
 * Contract used by TrendActivity: the presenter loads one lottery's menus and reports the chosen
 * top-level menu's index, name and children through showMenu.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;

import java.util.List;

public interface TrendMenuContract {


    interface TrendMenuView{
        void showMenu(int idx,String name,List<TrendMenuEntity> menus);
    }

    interface TrendMenuPresenter extends BasePresenter {
        void loadMenus(String lotteryId);

        List<TrendMenuEntity> getMenus();

        void selectMenu(int idx);
    }
}
