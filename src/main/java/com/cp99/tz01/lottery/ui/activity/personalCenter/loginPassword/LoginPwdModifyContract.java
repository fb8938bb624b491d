/*
 * Pairs the password-change presenter, which adds submitModify to the base lifecycle hooks, with
 * the view callback it fires on success.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.request.LoginPwdModifyReq;

public interface LoginPwdModifyContract {

    interface LoginPwdModifyPresenter extends BasePresenter {

        void submitModify(LoginPwdModifyReq req);
    }

    interface LoginPwdModifyView {

        void onModifySuccess();
    }
}
