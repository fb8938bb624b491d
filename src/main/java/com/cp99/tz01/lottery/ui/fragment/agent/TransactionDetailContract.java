/*
 * Defines the two sides of the transaction-detail screen. The presenter fetches one page of
 * balance records by type, date range and user, and the view receives them together with an append
 * flag.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.TransactionDetailEntity;

import java.util.List;

public interface TransactionDetailContract {

    interface View {

        void onTransactionsLoaded(List<TransactionDetailEntity> transactions, boolean appended);
    }

    interface Presenter extends BasePresenter {

        void fetchTransactions(String type, String startDate, String endDate,String userCode, int page, int pageSize, boolean appended);
    }
}
