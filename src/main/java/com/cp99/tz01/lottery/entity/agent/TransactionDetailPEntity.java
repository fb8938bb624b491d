/*
 * Wraps the transaction-detail list for account management as TransactionDetailEntity items. The
 * list stays null until it is set.
 */
package com.cp99.tz01.lottery.entity.agent;

import java.util.List;

/**
 * 户口管理-交易明细
 */

public class TransactionDetailPEntity {
    private List<TransactionDetailEntity> balanceDetailList;

    public List<TransactionDetailEntity> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<TransactionDetailEntity> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }
}
