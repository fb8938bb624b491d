package com.cp99.tz01.lottery.ui.activity.agentCenter.report;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.TeamReportEntity;

/**
 * Contract between the personal / team profit-and-loss report screen and its presenter.
 */
public interface AgentReportContract {

    /**
     * The view has a single callback; the team report result arrives here as a TeamReportEntity.
     */
    interface AgentReportView {
        void showTeamReport(TeamReportEntity report);
    }

    interface AgentReportPresenter extends BasePresenter {

        /**
         * Sets the user the personal report is for; empty means the logged-in user.
         */
        void loadReport(String userId);

        /**
         * Takes the buy-time range as two strings.
         */
        void loadProfitLossReport(String gtBuyTime, String ltBuyTime);

        /**
         * Takes the same two range arguments as loadProfitLossReport.
         */
        void loadTeamReport(String gtBuyTime, String ltBuyTime);
    }
}
