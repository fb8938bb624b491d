/*
 * One page of commission rows together with page-level figures.
 */
package com.cp99.tz01.lottery.entity.agent;

import java.util.List;

/**
 * 佣金管理
 */
public class CommissionPEntity {
    /**
     * The individual CommissionEntity rows.
     */
    private List<CommissionEntity> rebateList;

    /**
     * Integer total returned beside the list.
     */
    private int total;

    /**
     * Summed buy amount held as a double.
     */
    private double buyMoneyTotal;

    /**
     * Summed rebate amount held as a double.
     */
    private double rebateSumTotal;

    public List<CommissionEntity> getRebateList() {
        return rebateList;
    }

    public void setRebateList(List<CommissionEntity> rebateList) {
        this.rebateList = rebateList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getBuyMoneyTotal() {
        return buyMoneyTotal;
    }

    public void setBuyMoneyTotal(double buyMoneyTotal) {
        this.buyMoneyTotal = buyMoneyTotal;
    }

    public double getRebateSumTotal() {
        return rebateSumTotal;
    }

    public void setRebateSumTotal(double rebateSumTotal) {
        this.rebateSumTotal = rebateSumTotal;
    }
}
