/*
 * Pairs the normal tracking screen's view callbacks with the presenter calls that screen makes;
 * NormalTrackingFragment implements the view side.
 */
package com.cp99.tz01.lottery.ui.fragment.tracking;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;

import java.util.List;

public interface TrackingContract {

  interface TrackingView {

    void notifyListChanged();

    void onTrackingUpdated(int number, double amount);

    void showTrackingList(List<LotTrackingEntity> list);

    double getBaseValue();
  }

  interface TrackingPresenter extends BasePresenter {

    /**
     * The fragment passes its tracking id as lottery, and 0 when the multiple field is empty.
     */
    void queryTrackingList(int multiple,String lottery,int periodNum);

    void calculateTracking(int multiple, List<LotTrackingEntity> dataSet);

    void refreshTracking(List<LotTrackingEntity> dataList);
  }
}
