/*
 * Defines the contract between the lottery-category list screen and its presenter. The presenter
 * stores the type and list passed in and hands the list to the view. On a pull-to-refresh it
 * reloads from the server and reports back through stopRefreshing and showLotteryList.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLotCategory;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

//购彩大厅中的彩种列表 V2版本
public interface BuyLotCategoryContract {
    interface BuyLotCategoryView {
        void stopRefreshing(); //结束刷新

        //加载彩种数据列表，arrayList彩种数据列表
        void showLotteryList(ArrayList<BuyLotteryDetailEntity> arrayList);
    }

    interface BuyLotCategoryPresenter extends BasePresenter {
        /**
         * Lets the view register its own subscriptions so that the presenter's onDestroy disposes
         * them too.
         */
        void addDisposable(Disposable d);

        //传入彩种数据
        void setLotteryList(ArrayList<BuyLotteryDetailEntity> arrayList);

        //传入彩种类型
        void setLotteryType(String type);

        //加载彩种数据列表
        void deliverLotteries();

        //加载彩种 、下拉刷新
        void loadLotteries();
    }
}
