/*
 * Fetches lottery categories for the view. loadLotteryTypes sends a list request whose lottery
 * type is set to an empty string, runs it on the io scheduler and delivers the result on the
 * Android main thread to a LotteryListObserver. That observer adds its subscription to the shared
 * disposables and calls back into the view. onDestroy disposes those subscriptions and drops the
 * view; init and the other lifecycle callbacks do nothing.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import android.content.Context;
import android.os.Bundle;

import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.request.LotteryListReq;
import com.cp99.tz01.lottery.util.RequestHeaders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BuyLotteryPresenterImpl implements BuyLotteryContract.Presenter {

    final Context context;
    /**
     * Shared with LotteryListObserver, which adds each request's subscription here.
     */
    CompositeDisposable disposables;
    BuyLotteryContract.View2 view;

    public BuyLotteryPresenterImpl(Context context, BuyLotteryContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void loadLotteryTypes() {

        LotteryListReq requestData = new LotteryListReq();
        requestData.setLotteryType("");

        ApiClient.getInstance().getApi().queryLotteryList(RequestHeaders.buildBaseHeaders(context), requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryListObserver(this, context, true));


    }

    @Override
    public void init() {


    }


}
