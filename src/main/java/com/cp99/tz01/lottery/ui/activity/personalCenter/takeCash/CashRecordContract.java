/*
 * Declares the two sides of the withdrawal record list: the presenter loads a page of records and
 * the view receives it, with loadMore telling it whether to append or replace.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.CashRecordEntity;
import com.cp99.tz01.lottery.entity.request.CashRecordReq;

import java.util.List;

public interface CashRecordContract {

    interface View2 {
        void showRecords(List<CashRecordEntity> enties, boolean loadMore);
    }

    interface Presenter extends BasePresenter {
        void loadRecords(int pageIndex, int pageSize, boolean loadMore, CashRecordReq cashRecordReq);
    }
}
