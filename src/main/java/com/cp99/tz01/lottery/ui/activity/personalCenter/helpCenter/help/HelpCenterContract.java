package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;

import java.util.ArrayList;

/** 帮助中心契约类 */

public interface HelpCenterContract {

    /** 帮助中心代表类接口 */
    interface HelpCenterView {
        /**
         * 显示帮助中心列表
         * @param data 数据
         */
        void showGuides(ArrayList<HelpGuideEntity> data);

        /**
         * 显示常见问题列表
         * @param data 数据
         */
        void showQuestions(ArrayList<HelpQuestionEntity> data);
    }

    /** 帮助中心Presenter接口 */
    interface HelpCenterPresenter extends BasePresenter {
        /**
         * 加载数据
         */
        void loadHelpData();
    }
}
