/*
 * Declares the withdrawal form's view and presenter: the presenter loads bank cards and fee
 * settings, turns amount edits into a fee tip and submits the request, and the view renders each
 * result.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;

import java.util.List;

public interface TakeCashContract {

    interface View2 {
        /**
         * Receives null when the user has no bound card.
         */
        void showBanks(List<UserBankEntity> banks);

        void showPoundageLabel(String label);

        /**
         * A null tip clears the fee line.
         */
        void showPoundageTip(SpannableStringBuilder tip);

        void showChargeTip(boolean charged, SpannableStringBuilder chargeTip);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void loadBankInfo();

        void onAmountChanged(Editable editable);

        void submitTakeCash(TakeCashReq takeCashReq);
    }
}
