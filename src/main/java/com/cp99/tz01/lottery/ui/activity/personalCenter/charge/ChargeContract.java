/*
 * Declares the two sides of a recharge request: the presenter sends the order, and the view gets
 * the server's reply along with the caller's own arguments echoed back.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;

public interface ChargeContract {

    interface RechargeView {
        void onRecharge(int type, String rechargeType, ReChargeEntity entity, double amount, String channelId, String thirdPayType);
    }

    interface RechargePresenter extends BasePresenter {
        void recharge(int type, double amount, String rechargeType, String channelId, String thirdPayType,
                      String companyAccountId, String bankCode);
    }
}
