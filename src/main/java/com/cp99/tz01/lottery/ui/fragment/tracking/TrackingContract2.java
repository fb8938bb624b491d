/*
 * Pairs the stepped-multiple tracking screen with its presenter: the view shows records and totals
 * and supplies the slips amount, while the presenter loads records, applies multiples and
 * recomputes totals.
 */
package com.cp99.tz01.lottery.ui.fragment.tracking;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;

import java.util.List;

public interface TrackingContract2 {

    interface View2 {
        void showRecords(List<LotTrackingEntity> entities);
        void showTotal(int size, double totalAmount);
        void onBatchDone();
        double getSlipsAmount();
    }

    interface Presenter extends BasePresenter {
        void loadTracking(int start, int group, int gear, String id, int number);
        void refreshTracking(List<LotTrackingEntity> list);
        void applyMultiples(int start, int group, int gear, List<LotTrackingEntity> list);
    }
}
