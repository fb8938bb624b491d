/*
 * Loads the lottery list over the network and keeps it in memory, so later loadLotteries calls
 * answer from the cache without a request. The view gets only a no-argument callback and then
 * reads the list through getLotteries. A selected position is stored separately and turned into a
 * lottery id on demand, with an empty string standing for no valid selection. onDestroy cancels
 * pending requests and drops the view.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.content.Context;
import android.os.Bundle;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.entity.request.AllLotteryReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllLotteryPresenter implements AllLotteryContract.Presenter {

    private AllLotteryContract.View2 view;

    private final Context context;

    /**
     * -1 means nothing is selected, and getSelectedLotteryId returns an empty string for it.
     */
    private int selectedIndex;

    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Stays null until a non-empty response arrives, or until getLotteries puts an empty list
     * here.
     */
    private List<AllLotteryEntity> lotteries;

    public AllLotteryPresenter(Context context, AllLotteryContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        selectedIndex = -1;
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
        disposables.clear();
        view = null;
    }

    @Override
    public void loadLotteries() {

        // A non-empty cache answers at once; an empty list left by getLotteries still triggers a
        // fetch.
        if (lotteries != null && lotteries.size() > 0) {
            view.onLotteriesLoaded();
        } else {
            AllLotteryReq req = new AllLotteryReq();

            // The request runs on the io scheduler and its callbacks on the main thread, so the
            // view is updated from the UI thread.
            ApiClient.getInstance().getApi().queryLottery(RequestHeaders.buildBaseHeaders(context), req)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<List<AllLotteryEntity>>(context) {

                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                            // Tracking the subscription lets onDestroy cancel it.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onFailure(String e) {
                        }

                        @Override
                        public void onSuccess(List<AllLotteryEntity> entities) {

                            if (entities != null) {
                                // Only a non-empty result is cached; an empty one shows a toast
                                // and leaves lotteries as it was, so the next call asks again.
                                if (entities.size() > 0) {
                                    lotteries = entities;
                                    view.onLotteriesLoaded();
                                } else {
                                    ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public List<AllLotteryEntity> getLotteries() {
        if (lotteries == null) {
            lotteries = new ArrayList<>();
        }
        return lotteries;
    }

    @Override
    public String getSelectedLotteryId() {
        if (selectedIndex < 0) {
            return "";
        } else {
            // Example: with two lotteries, index 1 returns the second lottery's id while index 3
            // returns an empty string.
            if (lotteries != null && lotteries.size() > selectedIndex) {
                return lotteries.get(selectedIndex).getLotteryId();
            } else {
                return "";
            }
        }
    }
}
