/*
 * Declares both sides of the betting-slip screens. The view shows the balance, the bet amount and
 * the current period with its countdown, takes new slips and can close itself. The presenter holds
 * the record, rates, layout rows and base slip, receives changes to the slip list, and submits
 * that list.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.text.SpannableStringBuilder;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRowEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;

import java.util.ArrayList;
import java.util.List;

public interface BettingSlipsContract {
    interface BettingSlipsView {
        /**
         * The activities use balanceString only for its length, which picks a text size, and
         * display the styled balance.
         */
        void showBalance(String balancestring, SpannableStringBuilder balance);
        void addSlip(BettingSlipsEntity slip);
        void showAmount(SpannableStringBuilder amount);
        void closeWithResult();
        /**
         * In the activities, time restarts the countdown, and withTip shows a toast only while the
         * screen is resumed.
         */
        void showPeriod(String period, long time, boolean withTip);
        String getLotteryId();
        void onPeriodEnded();
    }

    interface BettingSlipsPresenter extends BasePresenter {
        void setRecord(LotteryRecordEntity record);

        void buildRandomSlip(String balls);

        void setBaseSlip(BettingSlipsEntity slip);

        void addRandomSlip(int betCount);

        void updateSlips(List<BettingSlipsEntity> slips);

        void setDisplayMode(String format);

        LotteryRecordEntity getRecord();

        void submitSlips(List<BettingSlipsEntity> slips);

        double getTotalAmount();

        void refresh();

        int getTotalBetCount();

        /**
         * The screens call this for one period (num 1), with no progress indicator and the change
         * tip on.
         */
        void requestPeriod(String id, int num, boolean needProgress, boolean changeTip);

        void setRates(List<BetLayoutRateEntity> rates);

        void setLayoutRows(ArrayList<BetLayoutRowEntity> layoutRows);
    }

}
