package com.cp99.tz01.lottery.ui.activity.agentCenter.agent;

import com.cp99.tz01.lottery.base.BasePresenter;

/**
 * Func: 代理中心
 * Desc：To manager the data for AgentCenter
 * <p>
 * MVP 架构，通过这个契约类，可以清晰地知道有哪些 Views 和 Presenters
 */
public interface AgentCenterContract {

    /**
     * No view callbacks are declared. The agent center only shows locally stored values and needs
     * nothing pushed from the presenter.
     */
    interface View2 {

    }

    interface Presenter extends BasePresenter {
    }
}
