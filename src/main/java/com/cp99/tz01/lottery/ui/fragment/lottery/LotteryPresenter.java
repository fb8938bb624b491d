/*
 * Loads the prize list from the API and pushes it to the view, and while no user id is stored it
 * polls the same endpoint every 30 seconds. Two CompositeDisposables split the work:
 * requestSubscriptions holds the one-off fetch and the row search from applyLotteryResult, while
 * pollSubscriptions holds the interval and each poll request. loadPrizes clears both before
 * starting, so a reload never leaves an earlier poll running, and an arriving draw result stops
 * polling. onDestroy clears both and drops the view; the other lifecycle hooks do nothing.
 */
package com.cp99.tz01.lottery.ui.fragment.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.lottery.PrizeEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizePEntity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryPresenter implements LotteryContract.LotteryPresenterContract {

    private final Context context;
    /**
     * Set to null in onDestroy; the applyLotteryResult callback checks for that before touching
     * it.
     */
    private LotteryContract.LotteryViewContract view;

    private io.reactivex.disposables.CompositeDisposable requestSubscriptions;
    private io.reactivex.disposables.CompositeDisposable pollSubscriptions;

    public LotteryPresenter(Context context, LotteryContract.LotteryViewContract view) {
        this.context = context;
        this.view = view;
        requestSubscriptions = new io.reactivex.disposables.CompositeDisposable();
        pollSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void start() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        requestSubscriptions.clear();
        pollSubscriptions.clear();
        view = null;
    }

    @Override
    public void loadPrizes() {
        // Clearing first disposes any pending fetch and the previous interval, so repeated
        // refreshes keep at most one poll alive.
        requestSubscriptions.clear();
        pollSubscriptions.clear();

        fetchPrizes();

        //未登录时每30秒轮询开奖数据
        if (TextUtils.isEmpty(PrefKeys.userId.get(context))) {
            // The first tick comes 30 seconds after subscribing and then every 30 seconds;
            // fetchPrizes below covers the immediate load.
            pollSubscriptions.add(Observable.interval(30, 30, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ApiClient.getInstance().getApi()
                                    .queryPrizeList(RequestHeaders.buildBaseHeaders(context))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<PrizePEntity>(context, false, false) {
                                        @Override
                                        public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                            // Each poll request joins pollSubscriptions, so
                                            // clearing it also cancels a poll already in flight.
                                            pollSubscriptions.add(d);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onFailure(String msg) {

                                        }

                                        @Override
                                        public void onSuccess(PrizePEntity prizePEntity) {
                                            // A poll without a list keeps the current rows,
                                            // whereas fetchPrizes empties the view in that case.
                                            if(prizePEntity != null && prizePEntity.getLotteryList() != null) {
                                                notifyPrizes(prizePEntity.getLotteryList());
                                            }
                                        }
                                    });
                        }
                    }));
        }

    }

    private void fetchPrizes() {
        ApiClient.getInstance()
                .getApi()
                .queryPrizeList(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PrizePEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Kept in requestSubscriptions so a reload or onDestroy disposes a request
                        // that has not answered yet.
                        requestSubscriptions.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network error string
                        // resource.
                        if(TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        // Passing null makes the view clear its rows and its loading flag.
                        notifyEmpty();
                    }

                    @Override
                    public void onSuccess(PrizePEntity prizePEntity) {
                        if(prizePEntity != null && prizePEntity.getLotteryList() != null) {
                            notifyPrizes(prizePEntity.getLotteryList());
                        } else {
                            notifyEmpty();
                        }
                    }
                });
    }

    private void notifyPrizes(List<PrizeEntity> prizes) {
        view.showPrizes(prizes);
    }

    private void notifyEmpty() {
        view.showPrizes(null);
    }

    @Override
    public void applyLotteryResult(final String lotteryId, final String lotteryNumber, final long lastPrizeTime, final String periodNo, final List<PrizeEntity> prizes) {
        // Once a result arrives, polling stops until the next loadPrizes starts it again.
        if (pollSubscriptions.size() > 0) {
            pollSubscriptions.clear();
        }
        if (null != prizes) {
            requestSubscriptions.add(Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    // Runs on the computation scheduler and emits only the first index whose
                    // lottery id matches; with ids a, b, c and lotteryId b it emits 1, and with no
                    // match it only completes, so accept never runs.
                    for (int k = 0; k < prizes.size(); k++) {
                        PrizeEntity prize = prizes.get(k);
                        if (lotteryId.equals(prize.getLotteryId())) {
                            emitter.onNext(k);
                            break;
                        }
                    }
                    emitter.onComplete();
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer index) {
                            // The view's list is read again on the main thread because it may have
                            // changed since the search; the size check drops an index the list no
                            // longer has.
                            if (view != null && view.getPrizes() != null && view.getPrizes().size() > index) {
                                // A fresh entity keeps the row's name, icon, code and self flag
                                // and takes id, period, number and draw time from the result; any
                                // other field keeps its default.
                                PrizeEntity prize = new PrizeEntity();
                                prize.setLotteryId(lotteryId);
                                prize.setLotteryName(view.getPrizes().get(index).getLotteryName());
                                prize.setLotteryIcon(view.getPrizes().get(index).getLotteryIcon());
                                prize.setCode(view.getPrizes().get(index).getCode());
                                prize.setSelfFlag(view.getPrizes().get(index).getSelfFlag());
                                prize.setPeriodNo(periodNo);
                                prize.setLotteryNumber(lotteryNumber);
                                prize.setLastPrizeTime(lastPrizeTime);
                                view.updatePrize(index, prize);
                            }
                        }
                    }));
        }

    }

}
