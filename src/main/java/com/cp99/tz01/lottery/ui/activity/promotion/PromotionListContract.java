/*
 * Pairs a promotion list view with a presenter that loads pages of promotions by page number and
 * size.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.PromotionEntity;

import java.util.List;

public interface PromotionListContract {

    interface PromotionListView {
        /**
         * append tells the view whether to add this page to the rows already shown or to replace
         * them.
         */
        void showPromotions(List<PromotionEntity> promotions, boolean append);
    }

    interface PromotionListPresenter extends BasePresenter {
        void loadPromotions(int page, int size, boolean append);
    }
}
