/*
 * Defines the two sides of the prize-list screen: a view that shows, replaces and returns prize
 * rows, and a presenter that loads them and patches one row when a draw result arrives.
 */
package com.cp99.tz01.lottery.ui.fragment.lottery;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.lottery.PrizeEntity;

import java.util.List;

//MVP实现
public interface LotteryContract {

    interface LotteryViewContract {

        void showPrizes(List<PrizeEntity> prizes);

        void updatePrize(int position, PrizeEntity prizeEntity);

        List<PrizeEntity> getPrizes();
    }

    interface LotteryPresenterContract extends BasePresenter {
        void start();

        void loadPrizes();

        void applyLotteryResult(String lotteryId, String lotteryNumber, long lastPrizeTime, String periods, List<PrizeEntity> prizes);
    }
}
