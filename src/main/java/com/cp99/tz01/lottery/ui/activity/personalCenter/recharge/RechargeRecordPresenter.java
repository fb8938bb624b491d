/*
 * Fetches recharge records from the API for the activity. loadRecords writes the page and size
 * into the filter request and sends it with user headers on an IO thread. It hands the result to
 * the view on the main thread. Failures show a toast and still reach the view as an empty page.
 * Each subscription is tracked so that onDestroy can cancel pending requests before dropping the
 * view.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordEntity;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordPEntity;
import com.cp99.tz01.lottery.entity.request.RechargeRecordReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *  充值记录逻辑层(接口实现)
 */

public class RechargeRecordPresenter implements RechargeRecordContract.Presenter{

    private RechargeRecordContract.View view;
    /**
     * Collects the disposable of each request; it is disposed only in onDestroy.
     */
    private CompositeDisposable disposables;
    private final Context context;

    public RechargeRecordPresenter(Context context, @NonNull RechargeRecordContract.View view) {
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
        // Disposing first cancels pending requests; nulling view afterwards drops the reference to
        // the activity.
        disposables.dispose();
        view = null;
    }

    @Override
    public void loadRecords(int current, int size, final boolean isLoadMore, RechargeRecordReq req) {
        // The request passed in is changed in place, so the same filter request carries the latest
        // page number and size.
        req.setCurrent(current);
        req.setSize(size);
        // Subscribes on the IO scheduler and observes on the Android main thread, so showRecords,
        // which touches views, runs on the UI thread.
        ApiClient.getInstance().getApi()
                .queryRechargeList(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RechargeRecordPEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RechargeRecordPEntity response) {
                        // A null response or a null list is reported as an empty page, so the view
                        // still clears its loading flags.
                        if (response != null && response.getRechargeList() != null) {
                            deliverRecords(response.getRechargeList(), isLoadMore);
                        } else {
                            deliverEmpty(isLoadMore);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // An empty message falls back to the generic network-error text.
                        if (TextUtils.isEmpty(message)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else{
                            ToastUtils.showCenteredToast(message, context);
                        }
                        deliverEmpty(isLoadMore);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void deliverRecords(List<RechargeRecordEntity> records, boolean isLoadMore){
        view.showRecords(records, isLoadMore);
    }

    /**
     * Sends a new empty list rather than null. On load-more this ends paging and keeps the
     * existing rows; on page 1 it shows the empty layout.
     */
    private  void deliverEmpty(boolean isLoadMore){
        view.showRecords(new ArrayList<RechargeRecordEntity>(), isLoadMore);
    }
}
