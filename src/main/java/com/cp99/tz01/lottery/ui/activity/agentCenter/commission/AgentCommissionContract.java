/*
 * Declares both sides of the commission screen: the activity implements View2 to receive results,
 * and Presenter takes requests for date-range pages.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.commission;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.CommissionEntity;

import java.util.List;

public interface AgentCommissionContract {

    interface View2 {
        void showSummary(double totalCommission, double totalBetMoney, List<CommissionEntity> data, boolean loadMore);

        void showCommissions(List<CommissionEntity> data, boolean loadMore);
    }

    interface Presenter extends BasePresenter {
        /**
         * The activity sends yyyy-MM-dd dates and pages from 1, and expects loadMore to come back
         * unchanged in the matching View2 call.
         */
        void requestCommissions(String beginDate, String endDate, int page, int size, boolean loadMore);
    }
}
