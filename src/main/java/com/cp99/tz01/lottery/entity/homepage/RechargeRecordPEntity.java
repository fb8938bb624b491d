/*
 * Carries a list of recharge records with a separate int total. The total is set on its own and
 * not computed from the list size, so the two may differ.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class RechargeRecordPEntity {

    private List<RechargeRecordEntity> rechargeList;
    private int total;

    public List<RechargeRecordEntity> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(List<RechargeRecordEntity> rechargeList) {
        this.rechargeList = rechargeList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
