/*
 * Defines the order-detail view and presenter: the presenter loads or cancels an order by id, and
 * the view renders the order or reacts to a cancel.
 */
package com.cp99.tz01.lottery.ui.activity.orderItem;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.order.OrderItemEntity;

public interface OrderItemContract  {

  interface OrderItemView {
    void showOrderItem(OrderItemEntity order);
    void onCancelSuccess();
  }

  interface OrderItemPresenter extends BasePresenter {
    void loadOrder(String orderId);
    void cancelOrder(String orderId);
  }

}
