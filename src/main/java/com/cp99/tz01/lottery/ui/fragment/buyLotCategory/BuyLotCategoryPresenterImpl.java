/*
 * Presenter for one lottery-category tab. The fragment sets a type and a preloaded list from its
 * arguments, and deliverLotteries shows that list without a request. loadLotteries queries the
 * server for the stored type. On success it stops the refresh spinner and shows the lotteries of
 * the first returned type group. On failure it stops the spinner and shows a toast. Every
 * subscription, both its own and those handed over by the view, goes into one CompositeDisposable,
 * which onDestroy clears before dropping the view.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLotCategory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryEntity;
import com.cp99.tz01.lottery.entity.request.LotteryListReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//购彩大厅中的彩种列表 V2版本 Present
public class BuyLotCategoryPresenterImpl implements BuyLotCategoryContract.BuyLotCategoryPresenter {
    private final Context context;// 上下文
    private BuyLotCategoryContract.BuyLotCategoryView view; // 视图

    private ArrayList<BuyLotteryDetailEntity> lotteries; // 彩种列表
    private String lotteryType; // 彩种类型
    /**
     * Holds the load subscriptions and the ones the fragment passes in through addDisposable, so
     * one clear() cancels all of them.
     */
    private CompositeDisposable disposables;

    //实例化类
    public BuyLotCategoryPresenterImpl(Context context, BuyLotCategoryContract.BuyLotCategoryView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Disposing first cancels pending requests whose callbacks dereference view, so none can
        // run after view is set to null below.
        disposables.clear();
        view = null;
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void setLotteryList(ArrayList<BuyLotteryDetailEntity> arrayList) {
        // Keeps the caller's list reference. It stays null if the fragment had no arguments.
        lotteries = arrayList;
    }

    @Override
    public void setLotteryType(String type) {
        lotteryType = type;
    }

    // 显示已传入的彩种列表
    @Override
    public void deliverLotteries() {
        // Passes the stored list as is, which may be null. showLotteryList treats null as empty
        // and just clears the container.
        view.showLotteryList(lotteries);
    }

    // 加载彩种列表
    @Override
    public void loadLotteries() {
        LotteryListReq lotteryListReq = new LotteryListReq();//申明
        // lotteryType is null here if setLotteryType was never called.
        lotteryListReq.setLotteryType(lotteryType);//传入lotteryType
        ApiClient.getInstance()
                .getApi()
                .queryLotteryList(RequestHeaders.buildBaseHeaders(context), lotteryListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BuyLotteryEntity>(context) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BuyLotteryEntity buyLotteryEntity) {
                        // The spinner is stopped before the data is checked, so it ends even when
                        // the response is empty.
                        view.stopRefreshing();
                        // 显示第一个类型下的彩种列表
                        if (buyLotteryEntity != null && buyLotteryEntity.getLotteryTypeList() != null && buyLotteryEntity.getLotteryTypeList().size() > 0) {
                            view.showLotteryList(buyLotteryEntity.getLotteryTypeList().get(0).getLotteryList());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.stopRefreshing();
                        // A null or empty message falls back to the generic network_error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }
                });
    }
}
