/*
 * Pairs the help detail presenter, which adds a loadDetail call taking the article id, with the
 * view that shows the loaded article entity.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;

public interface HelpDetailContract {
    interface HelpDetailPresenter extends BasePresenter {

        void loadDetail(String id);
    }

    interface HelpDetailView {

        void showDetail(HelpQuestionEntity detail);
    }
}
