/*
 * Contract for the paged order list: the view receives each loaded page with a flag telling
 * whether it extends the list or replaces it.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.order.OrderEntity;

import java.util.List;

public interface OrderListContract {

    interface View2 {

        void onOrdersLoaded(List<OrderEntity> orders, boolean loadMore);
    }

    interface Presenter extends BasePresenter {

        void queryOrders(String status, String beginTime, String endTime, String lotteryId, int page, int size, boolean loadMore);

    }
}
