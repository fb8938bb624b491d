/*
 * Pairs the personal-center presenter, which starts the bank-card, balance, services and sign-in
 * requests, with the view that gets each result; in the shown implementation, sign() is answered
 * by refreshAfterSign() rather than by a data callback.
 */
package com.cp99.tz01.lottery.ui.fragment.personalCenter;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.BalanceAndSignEntity;
import com.cp99.tz01.lottery.entity.homepage.ServicesEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;

import java.util.List;

public interface PersonalCenterContract {
    interface PersonalCenterPresenter extends BasePresenter {
        void loadUserBanks();
        void loadBalance();
        void loadServices();
        void sign();
    }

    interface PersonalCenterView {
        void showUserBanks(List<UserBankEntity> userBankEntities);
        /**
         * One entity carries both the balance and the sign-in state, so a single balance load
         * fills both parts of the screen.
         */
        void showBalanceAndSign(BalanceAndSignEntity entity);
        void showServices(ServicesEntity entity);
        void refreshAfterSign();
    }
}
