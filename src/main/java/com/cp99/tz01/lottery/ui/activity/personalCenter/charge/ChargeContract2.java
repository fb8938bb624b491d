/*
 * Declares ChargeCallback, which receives a loaded list of ChargeEntity, and ChargeView, a
 * lifecycle presenter type built on BasePresenter.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.charge.ChargeEntity;

import java.util.List;

public interface ChargeContract2 {

    interface ChargeCallback {
        void onChargesLoaded(List<ChargeEntity> list);
    }

    interface ChargeView extends BasePresenter {}
}
