/*
 * Defines the contract between a screen that shows feedback entries and a presenter that fetches
 * them by status, page and time range. Each page goes back to the screen with its loadMore flag.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackEntity;

import java.util.List;

public interface OpinionFeedbackContract {


    interface OpinionFeedbackView{

        void showFeedbackList(List<OpinionFeedbackEntity> feedbackEntities,boolean loadMore);

    }

    interface OpinionFeedbackPresenter extends BasePresenter {

        //加载意见反馈列表
        void loadFeedback(String stauts,int current, int size,String startTime,String endTime, boolean loadMore);
    }
}
