/*
 * Pairs an empty view interface with a presenter interface that adds nothing to BasePresenter.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.explain;

import com.cp99.tz01.lottery.base.BasePresenter;

public interface ExplainContract {

    interface ExplainView{

    }

    interface ExplainPresenter extends BasePresenter{

    }
}
