/*
 * Pairs a view callback for a successful fund password change with a presenter that submits the
 * old and new passwords.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import com.cp99.tz01.lottery.base.BasePresenter;

public interface FundPwdModifyContract {

    interface View {

        void onModifySuccess();
    }

    interface Presenter extends BasePresenter {

        void submitModify(String oldPassword, String newPassword);

    }
}
