/*
 * Loads the lottery play groups once when the screen is created and hands them to the view. The
 * request runs on the io scheduler and its result is delivered on the main thread. Any
 * subscription is added to a CompositeDisposable, and onDestroy clears it and then drops the view.
 * A null response, a null group list or a failure each end in an empty list, so the view is always
 * called once per load. On failure the user also sees a toast, with the server's message when it
 * has one.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.betSet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.BetSetEntity;
import com.cp99.tz01.lottery.entity.homepage.BetSetPEntity;
import com.cp99.tz01.lottery.entity.request.BetSetReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BetSetPresenter implements BetSetContract.Presenter {
    private final Context context;
    /**
     * Holds the request subscription received in onSubscribed, so that onDestroy can cancel a
     * request still in flight.
     */
    private CompositeDisposable disposables;
    private BetSetContract.View2 view;
    public BetSetPresenter(Context context, @NonNull BetSetContract.View2 view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The only load this presenter makes; the start, resume, pause and stop hooks do nothing.
        loadBetSets();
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
        // Cleared before view is set to null, so a pending response is cancelled rather than
        // reaching a callback that uses view.
        disposables.clear();
        view = null;
    }

    private void loadBetSets() {
        BetSetReq req = new BetSetReq();
        req.setLotteryType("");
        ApiClient.getInstance().getApi()
                .queryLotteryPlayList(
                        RequestHeaders.buildBaseHeaders(context),
                        req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetSetPEntity>(context){
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BetSetPEntity betSetEntities) {
                        // A missing body or list is treated like a failure, but with no toast: the
                        // view gets an empty list.
                        if (betSetEntities == null || betSetEntities.getLotteryTypeList() == null) {
                            deliverEmpty();
                        } else {
                            deliverBetSets(betSetEntities.getLotteryTypeList());
                        }
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        // TextUtils.isEmpty covers both null and "", and either case shows the
                        // generic network-error string.
                        if (TextUtils.isEmpty(errMessage)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errMessage, context);
                        }
                        // Even after a failure, the view still gets a call, which resets the pager
                        // to zero pages.
                        deliverEmpty();
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    private void deliverBetSets(List<BetSetEntity> betSets ) {
        view.showBetSets(betSets);
    }

    private void deliverEmpty() {
        // Passes a new empty list rather than null, because showBetSets iterates the list and
        // stores it in the adapter.
        view.showBetSets(new ArrayList<BetSetEntity>());
    }
}
