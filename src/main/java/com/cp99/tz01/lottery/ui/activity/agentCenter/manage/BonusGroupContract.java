/*
 * Pairs a presenter that loads bonus groups, adds a sub-user and recomputes rebates with the view
 * callbacks that receive a rebate list, the minimum and maximum groups, a single rebate, a
 * selected index and notice of an added sub-user.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;

import java.util.List;

public interface BonusGroupContract {

    interface BonusGroupPresenter extends BasePresenter {

        void loadBonusGroups();

        boolean hasBonusGroups();

        void addSubUser(String userType, String name, int bonusGroup, String password);

        void updateRebate(int totalBetAmount, boolean isPointType);
    }

    interface BonusGroupView {

        void showRebateList(List<String> rebates);

        void showBonusGroups(BonusGroupEntity min, BonusGroupEntity max);

        void showRebate(int bonusGroupName, double rebate);

        void setRebateIndex(int index);

        void onSubUserAdded();
    }
}
