/*
 * Wraps a single OrderItemEntity under the name bettingInfo, which stays null until the setter is
 * called.
 */
package com.cp99.tz01.lottery.entity.order;

public class OrderItemPEntity {

    private OrderItemEntity bettingInfo;

    public OrderItemEntity getBettingInfo() {
        return bettingInfo;
    }

    public void setBettingInfo(OrderItemEntity bettingInfo) {
        this.bettingInfo = bettingInfo;
    }
}
