package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.helpCenter.GuideDetailEntity;

import java.util.List;

/** 新手指引详情契约类 */

public interface GuideDetailContract {

    /** 新手指引详情代表类接口 */
    interface GuideDetailView {
        /**
         * 显示数据
         * @param data 数据
         */
        void showGuides(List<GuideDetailEntity> data);
    }

    /** 新手指引详情Presenter接口 */
    interface GuideDetailPresenter extends BasePresenter {
        /**
         * 加载数据
         * @param value 标题
         */
        void loadDetail(String value);
    }
}
