/*
 * Pairs the add-feedback view, which learns only of a successful submit, with its lifecycle-aware
 * presenter.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import com.cp99.tz01.lottery.base.BasePresenter;

public interface FeedbackContract {
    interface AddFeedbackView {
        void onFeedbackAdded();
    }

    interface AddFeedbackPresenter extends BasePresenter {
        void submit(String title, String content);
    }
}
