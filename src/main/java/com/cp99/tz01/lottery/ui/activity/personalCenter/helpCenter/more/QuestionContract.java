/*
 * Contract between the question list screen and its presenter: the presenter loads one page of a
 * given size, and the view receives the rows along with whether to append them or replace the
 * list.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;

import java.util.List;

public interface QuestionContract {

    interface QuestionPresenter extends BasePresenter {

        void loadQuestions(int page, int rows, boolean append);
    }

    interface QuestionView {

        void showQuestions(List<HelpQuestionEntity> data, boolean append);
    }
}
