/*
 * Declares the roles for the user message list: the presenter asks for a page by number and size,
 * and the view shows that page or an empty state.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.UserNoticeEntity;

import java.util.List;

public interface UserNoticeContract {
    interface UserNoticePresenter extends BasePresenter {
        void requestNotices(String type, int current, int size, boolean push);
    }

    interface UserNoticeView {
        void showNotices(List<UserNoticeEntity> list, boolean refresh);

        void showEmpty();
    }
}
