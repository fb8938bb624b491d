/*
 * Connects the draw-history screen to its loader: the presenter requests a page by lottery id,
 * page number and size, and the view receives the lottery header, the rows, and whether the page
 * was a load-more.
 */
package com.cp99.tz01.lottery.ui.activity.lottery;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizeItemEntity;

import java.util.List;

/**
 * 彩种开奖记录
 */

public interface LotteryItemContract {

    interface Presenter extends BasePresenter {

        void loadPage(String lotteryId, int pageNum, int pageSize, boolean isLoadMore);

        /**
         * Same request as loadPage, but implementations may report less to the view.
         */
        void loadPageSilently(String lotteryId, int pageNum, int pageSize, boolean isLoadMore);
    }

    interface DataView {
        void showData(PrizeItemEntity prizeItem, List<LotteryHistotryEntity> prizeHistoryList, boolean isLoadMore);
    }
}
