/*
 * Pairs the line-switch screen with its presenter. The presenter is asked to start and to test one
 * position's URL at a time, and it reports back through the view's callbacks for loaded lines and
 * per-position delays.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.helpCenter.LineEntity;

import java.util.List;

public interface LineSwitchContract {

    interface LineSwitchView {
        void onLinesLoaded(List<LineEntity> data, int debugPosition);

        void onDelayMeasured(int position, long delay);
    }

    interface LinePresenter extends BasePresenter {
        void testLine(int position, String url);

        void startTesting();
    }
}
