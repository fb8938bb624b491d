/*
 * Splits intelligent tracking into two parts. The view shows the period countdown, reloads its
 * fragments and closes with a result. The presenter loads tracking data, takes the betting slips
 * and record, and submits a tracking order.
 */
package com.cp99.tz01.lottery.ui.activity.tracking;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能追号接口
 */

public interface TrackingContract {

    /**
     * Callbacks the presenter uses. markRefreshPending makes the activity reload when it next
     * resumes with the countdown at zero.
     */
    interface TrackingView {

        void showPeriodCountdown(String period, long ms, boolean showToast);

        void markRefreshPending();

        String getTrackingId();

        void refreshFragments();

        void finishWithResult();
    }

    interface TrackingPresenter extends BasePresenter {
        // 加载智能追号数据
        void loadTrackingData(String trackingId, int number, boolean showSimpleLoader, boolean showToast);

        // 投注单
        void setBettingSlips(ArrayList<BettingSlipsEntity> slipsList);

        // 应用彩种期号(倒计时)
        void applyRecord(LotteryRecordEntity entity);

        // 提交追号
        void submitTracking(int totalBets, double totalAmount, List<LotTrackingEntity> trackingList, boolean checked);
    }
}
