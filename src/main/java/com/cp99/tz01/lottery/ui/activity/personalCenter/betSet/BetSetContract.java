/*
 * Pairs the bet-set screen, which receives the loaded groups through showBetSets, with a presenter
 * that only has the BasePresenter lifecycle.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.betSet;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.BetSetEntity;

import java.util.List;

public interface BetSetContract {
    interface View2 {

        void showBetSets(List<BetSetEntity> betSets );
    }

    interface Presenter extends BasePresenter {
    }

}
