/*
 * Pairs a view callback for a successful fund password set with a presenter that submits one
 * password string.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import com.cp99.tz01.lottery.base.BasePresenter;

public interface FundPasswordContract {

    interface View {

        void onSetSuccess();
    }

    interface Presenter extends BasePresenter {

        void submitPassword(String password);

    }
}
