/*
 * Declares the two sides of the login screen. The presenter receives user actions plus
 * BasePresenter's lifecycle calls, and the view supplies input, builds requests and carries out
 * navigation.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.ServicesEntity;
import com.cp99.tz01.lottery.entity.request.LoginReq;

public interface LoginContract {
    interface LoginPresenter extends BasePresenter {
        void onBackClick();
        void onLoginClick();
        void onForgetPasswordClick();
    }

    interface LoginView {
        void onLoginSuccess();
        void closeScreen();
        boolean isInputValid();
        void openService(ServicesEntity servicesEntity);
        LoginReq buildLoginRequest();
    }
}
