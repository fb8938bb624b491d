/*
 * Pairs a list of OrderEntity rows with an int total.
 */
package com.cp99.tz01.lottery.entity.order;

import java.util.List;

public class OrderPEntity {

    private List<OrderEntity> bettingInfoList;
    /**
     * total is set on its own and never derived from the list's size here, so the two can differ;
     * it starts at 0.
     */
    private int total;

    public List<OrderEntity> getBettingInfoList() {
        return bettingInfoList;
    }

    public void setBettingInfoList(List<OrderEntity> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
