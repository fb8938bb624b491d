/*
 * Pairs the game rule presenter, which adds nothing to BasePresenter's lifecycle hooks, with the
 * view that receives the fetched rule list to display.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.RuleEntity;

import java.util.List;

public interface GameRuleContract {
    interface GameRulePresenter extends BasePresenter {

    }

    interface GameRuleView {
        void showRules(List<RuleEntity> rules);
    }
}
