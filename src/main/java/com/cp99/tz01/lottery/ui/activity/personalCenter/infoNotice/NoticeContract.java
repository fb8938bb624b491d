/*
 * Declares the presenter and view roles for a paged notice list: the presenter asks for a page by
 * type, number and size, and the view shows it or an empty state.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;

import java.util.List;

public interface NoticeContract {
    interface NoticePresenter extends BasePresenter {
        void requestNotices(String type, int current, int size, boolean push);
    }

    interface NoticeView {
        void showQuestions(List<NoticeEntity> list, boolean refresh);

        void showEmpty();
    }
}
