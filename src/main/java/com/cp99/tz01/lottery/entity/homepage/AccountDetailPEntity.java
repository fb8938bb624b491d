/*
 * Wraps a list of balance detail records together with an int total. Both are stored and returned
 * as given, and total stays 0 until it is set.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class AccountDetailPEntity {
    private List<AccountDetailEntity> balanceDetailList;
    private int total;

    public List<AccountDetailEntity> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<AccountDetailEntity> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
