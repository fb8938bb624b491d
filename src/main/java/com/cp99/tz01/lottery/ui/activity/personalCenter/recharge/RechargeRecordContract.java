/*
 * Pairs the recharge-record presenter, which fetches one page at a time, with the view that
 * receives each page and a flag saying whether it extends the list.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordEntity;
import com.cp99.tz01.lottery.entity.request.RechargeRecordReq;

import java.util.List;

/**
 *  充值记录展示层(接口)
 */

public interface RechargeRecordContract {

    interface Presenter extends BasePresenter {
        /**
         * current is the 1-based page number and size is the page length; req carries the filter.
         */
        void loadRecords(int current, int size, boolean isLoadMore, RechargeRecordReq req);
    }

    interface View {
        void showRecords(List<RechargeRecordEntity> records, boolean isLoadMore);
    }

}
