/*
 * Defines the two sides of the betting-record screen. The presenter fetches one page of orders
 * using the given filters, and the view receives that list together with a flag saying whether to
 * append it.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.order.OrderEntity;

import java.util.List;

public interface BettingRecordContract {

    interface View {

        void onOrdersLoaded(List<OrderEntity> orders, boolean appended);
    }

    interface Presenter extends BasePresenter {

        void fetchBettingRecords(String type, String startDate, String endDate, String lotteryId,String userCode, int page, int pageSize, boolean appended);
    }
}
