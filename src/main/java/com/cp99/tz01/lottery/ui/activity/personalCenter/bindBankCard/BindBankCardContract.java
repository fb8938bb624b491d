/*
 * Pairs the bind-card screen with a presenter that submits the form and looks up a card's bank.
 * The view gets the lookup result, a switch between manual bank-name input and the query row, and
 * a success signal that closes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.BankInfoEntity;
import com.cp99.tz01.lottery.entity.request.BindBankCardReq;

public interface BindBankCardContract {
    interface View2 {

        void showBankInfo(BankInfoEntity bankInfo);

        void showBankNameInput(boolean show);

        void finishWithSuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * Called only after the screen's validity check passes.
         */
        void submitBindCard(BindBankCardReq req);

        /**
         * The screen calls this only with a number of 16 to 19 characters.
         */
        void queryBankInfo(String bankNo);
    }

}
