/*
 * Pairs the bank card presenter, which adds loadBankCards to the base lifecycle hooks, with the
 * view callback that receives the card list, or null when there is none.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;

import java.util.List;

public interface MyBankCardContract {

    interface MyBankCardPresenter extends BasePresenter {

        void loadBankCards();
    }

    interface MyBankCardView {

        void showBankCards(List<UserBankEntity> lotUserBankList);
    }
}
