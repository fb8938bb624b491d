/*
 * Fetches the lottery list from the API and caches it, together with a selected index, for the
 * bet-record screen. loadLotteries either reports at once from a non-empty cached list or sends a
 * request on a background thread. The result is delivered on the main thread, and a non-empty
 * result triggers listener.onLotteriesLoaded. Subscriptions are collected so onDestroy can dispose
 * them before clearing the listener. getSelectedLotteryId maps the index into the cached list,
 * returning "" when the index is out of range.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.entity.request.AllLotteryReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AgentBetRecordPresenter implements AgentBetRecordContract.Presenter {

    private final Context context;
    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private AgentBetRecordContract.DataLoadListener listener;
    private CompositeDisposable disposables;
    /**
     * This stays null until a non-empty response arrives. getLotteries may swap null for an empty
     * list, which loadLotteries still treats as not loaded because it checks the size.
     */
    private List<AllLotteryEntity> lotteries;
    /**
     * Starts at 0 and is stored without bounds checks; the range is checked only in
     * getSelectedLotteryId.
     */
    private int selectedIndex;

    public AgentBetRecordPresenter(Context context, @NonNull AgentBetRecordContract.DataLoadListener caller) {
        this.context = context;
        this.listener = caller;
        disposables = new CompositeDisposable();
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
        // Disposes every request subscription collected in onSubscribed so pending responses stop,
        // then drops the listener.
        disposables.dispose();
        this.listener = null;
    }

    @Override
    public void loadLotteries() {
        // When an earlier call cached a non-empty list, the network is skipped and the listener is
        // notified synchronously.
        if (lotteries != null && lotteries.size() > 0) {
            this.listener.onLotteriesLoaded();
            return;
        }
        AllLotteryReq req = new AllLotteryReq();
        // The request runs on the io scheduler, while callbacks are observed on the main thread so
        // the listener can update the UI.
        ApiClient.getInstance().getApi().queryLottery(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<AllLotteryEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registered so onDestroy can cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<AllLotteryEntity> allLotteryEntityList) {
                        // A null response does nothing. An empty list shows a toast and leaves the
                        // cache unchanged. Neither case notifies the listener.
                        if (allLotteryEntityList != null) {
                            if (allLotteryEntityList.size() > 0) {
                                AgentBetRecordPresenter.this.lotteries = allLotteryEntityList;
                                AgentBetRecordPresenter.this.listener.onLotteriesLoaded();
                            } else
                                ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public List<AllLotteryEntity> getLotteries() {
        // Creates the empty list lazily, so callers never receive null; it remains cached until a
        // non-empty response replaces it.
        if (lotteries == null)
            lotteries = new ArrayList<>();
        return lotteries;
    }

    @Override
    public String getSelectedLotteryId() {
        // For example, index -1 returns "". With three cached lotteries, index 3 also returns "",
        // while index 2 returns the third entry's id.
        if (this.selectedIndex < 0)
            return "";
        if (this.lotteries != null && this.lotteries.size() > this.selectedIndex)
            return this.lotteries.get(this.selectedIndex).getLotteryId();
        return "";
    }
}
