/*
 * Pairs a view that can show or refresh one promotion's details with a presenter that fetches them
 * by id and confirms a prize claim.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.PromotionDetailEntity;

public interface PromotionDetailContract {
    interface PromotionDetailView {
        void showDetail(PromotionDetailEntity detail);
        /**
         * Called by the presenter after a successful prize confirmation so the screen fetches
         * fresh detail data.
         */
        void reloadDetail();
    }

    interface PromotionDetailPresenter extends BasePresenter {
        void loadDetail(String id);
        void confirmPrize(String availableId);
    }
}
