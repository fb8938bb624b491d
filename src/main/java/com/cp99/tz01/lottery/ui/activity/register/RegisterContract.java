/*
 * Pairs the register screen with its presenter: the presenter fetches a free-trial account or
 * submits a registration, and reports back through the view's two callbacks.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import com.cp99.tz01.lottery.base.BasePresenter;

/**
 * 注册接口
 */

public interface RegisterContract {

    interface RegisterView {

        void showFreeTrialAccount(String account);

        void onRegisterFinished();
    }

    interface RegisterPresenter extends BasePresenter {

        void requestFreeTrial();

        void register(String username, String password, String userType, String expandCode);
    }
}
