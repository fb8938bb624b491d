/*
 * Pairs a view that renders a list of agency report entries with a presenter that fetches them for
 * a begin date, end date and user code.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.AgencyReportEntity;

import java.util.List;

public interface AgencyReportContract {

    interface BettingView {
        void showReports(List<AgencyReportEntity> data);
    }

    interface BettingViewCallback extends BasePresenter {

        void queryReports(String beginDate, String endDate, String userCode);

    }
}
