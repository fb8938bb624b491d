/*
 * Contract for the trend screen: the presenter loads a trend by lottery id and display id, and the
 * view gets the config, head, body rows and calculation rows together in one call to draw.
 */
package com.cp99.tz01.lottery.ui.fragment.trend;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.TrendBodyPEntity;
import com.cp99.tz01.lottery.entity.betting.TrendCalculateEntity;
import com.cp99.tz01.lottery.entity.betting.TrendConfigEntity;
import com.cp99.tz01.lottery.entity.betting.TrendHeadEntity;

import java.util.List;

public interface TrendContract {

    interface View2 {
        void showTrend(TrendConfigEntity config, TrendHeadEntity headEntity, List<TrendBodyPEntity> bodyPEntityList, List<TrendCalculateEntity> calculateList);
    }

    interface Presenter extends BasePresenter {
        void loadTrend(String lottoId, String displayId);
    }
}
