/*
 * Handles the category list response for BuyLotteryPresenterImpl. Each subscription goes into the
 * presenter's disposables, so that onDestroy cancels it. On failure it hides progress at once,
 * sends null to the view so the refresh layout appears, and shows the error in a toast.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import android.content.Context;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryEntity;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class LotteryListObserver extends ApiSubscriber<BuyLotteryEntity> {
    final BuyLotteryPresenterImpl presenter;

    LotteryListObserver(BuyLotteryPresenterImpl p, Context context, boolean showProgress) {
        super(context, showProgress);
        presenter = p;
    }

    @Override
    public void onSubscribed(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onSuccess(BuyLotteryEntity response) {

        if (response != null) {

            // Progress is then hidden after 15 ms per lottery in the first category: 8 lotteries
            // wait 120 ms, while a null or empty type list, or a null first lottery list, waits 0.
            presenter.view.showLotteryTypes(response.getLotteryTypeList());

            //当加载数据后延迟隐藏进度条
            Observable.just(1)
                    .delay(response.getLotteryTypeList() == null || response.getLotteryTypeList().isEmpty() || response.getLotteryTypeList().get(0).getLotteryList() == null ? 0 : response.getLotteryTypeList().get(0).getLotteryList().size() * 15 , TimeUnit.MILLISECONDS)
                    .subscribe(new DelayedHideConsumer(this));
        } else {
            dismissProgress();
        }


    }

    @Override
    public void onFailure(String errorMessage) {
        dismissProgress();
        presenter.view.showLotteryTypes(null);
        // A null or empty message falls back to the network_error string.
        if (TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showCenteredToastResId(R.string.network_error, presenter.context);
        } else {
            ToastUtils.showCenteredToast(errorMessage, presenter.context);
        }
    }

    @Override
    public void onFinish() {

    }
}
