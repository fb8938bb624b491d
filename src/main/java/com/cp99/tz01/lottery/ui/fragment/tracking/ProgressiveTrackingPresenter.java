/*
 * Loads a lottery's record list and prices a tracking plan whose multiple grows in steps,
 * reporting to a TrackingContract2.View2. loadTracking fetches records and stamps each with its
 * stepped multiple and the view's slips amount. It then shows them, or shows null on an empty
 * payload or a failed call. applyMultiples recomputes the same steps over a list already shown,
 * signals onBatchDone and then calls refreshTracking, which sums slips amount times multiple and
 * passes the count and rounded total to showTotal. One CompositeDisposable collects every
 * subscription and is cleared in onDestroy before the view is dropped.
 */
package com.cp99.tz01.lottery.ui.fragment.tracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.entity.betting.LotTrackingPEntity;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class ProgressiveTrackingPresenter implements TrackingContract2.Presenter {

    private final Context context;
    private TrackingContract2.View2 view;
    /**
     * Last total as a BigDecimal, rebuilt from totalAmount on each completed refresh and used to
     * round the value sent to showTotal.
     */
    private BigDecimal amount;
    /**
     * Sum of the rounded per-entity amounts from the latest completed refresh; reset to zero when
     * a refresh begins.
     */
    private double totalAmount;
    private CompositeDisposable disposables;



    public ProgressiveTrackingPresenter(Context context, @NonNull TrackingContract2.View2 view) {
        this.context = context;
        this.view = view;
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
        // Disposing before nulling the view keeps pending callbacks, which all use view, from
        // running afterwards.
        disposables.clear();
        this.view = null;
    }

    /**
     * start is the first multiple, group the number of consecutive records sharing a multiple and
     * gear the factor between groups; id and number go into the request.
     */
    @Override
    public void loadTracking(final int start, final int group, final int gear, String id, int number) {
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(id);
        req.setNum(number);
        ApiClient.getInstance().getApi().queryLotteryRecordList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<LotTrackingPEntity>>() {
                    @Override
                    public void accept(BaseResponse<LotTrackingPEntity> recordEntityCommonResponse) throws Exception {
                        if (recordEntityCommonResponse != null && recordEntityCommonResponse.getData() != null) {
                            // Position of the record in the returned list, used to find which
                            // group it falls into.
                            int index = 0;
                            // With start 2, group 3 and gear 2, records 0 to 2 get multiple 2,
                            // records 3 to 5 get 4 and records 6 to 8 get 8, because index / group
                            // is integer division; group 0 gives every record the start multiple.
                            for (LotTrackingEntity entity: recordEntityCommonResponse.getData().getRecordList()) {
                                entity.setCanCallBack(false);
                                // the multiple is raised by the factor gear after every group of issues
                                entity.setMultiple(group == 0 ? start : start * (int) Math.pow(gear, index / group));
                                entity.setSlipsAmount(view.getSlipsAmount());
                                index++;
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity data) {
                        // A missing payload or record list is shown as an empty list rather than
                        // as an error.
                        if (data == null || data.getRecordList() == null) {
                            displayEmpty();
                            return;
                        }
                        displayRecords(data.getRecordList());

                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network error text; either
                        // way the records are cleared.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        displayEmpty();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 显示历史
     * @param recordList recordList
     */
    private void displayRecords(List<LotTrackingEntity> recordList) {
        view.showRecords(recordList);
    }

    /**
     * 显示空的历史记录
     */
    private void displayEmpty() {
        view.showRecords(null);
    }


    /**
     * Each entity contributes slips amount times multiple, rounded half up to two decimals; the
     * sum is built on the main thread and, on completion, showTotal gets the list size and the
     * total rounded again. For example, slips amount 1.5 with multiples 1, 2 and 4 gives 1.50 +
     * 3.00 + 6.00, so showTotal receives (3, 10.5).
     */
    @Override
    public void refreshTracking(final List<LotTrackingEntity> list) {
        // Each refresh keeps its own running sum, so refreshes running together do not mix.
        totalAmount = 0;
        Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> emitter) throws Exception {
                for (LotTrackingEntity e: list) {
                    // BigDecimal(double) holds the exact binary value of the product, so rounding
                    // works on that value and not on its printed form.
                    BigDecimal value = new BigDecimal(e.getSlipsAmount() * e.getMultiple());
                    emitter.onNext(value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    // Accumulator private to this subscription, starting at 0.0 for every refresh.
                    private double sum;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        accumulate((Double)o);
                    }

                    public void accumulate(Double item) {
                        sum += item;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        totalAmount = sum;
                        amount = new BigDecimal(totalAmount);
                        view.showTotal(list == null ? 0 : list.size(), amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                });
    }

    /**
     * Applies the stepped multiple rule of loadTracking to an existing list and also re-reads the
     * slips amount from the view, then calls onBatchDone and recomputes the total. For example,
     * start 1, group 2 and gear 3 give five entries the multiples 1, 1, 3, 3, 9.
     */
    @Override
    public void applyMultiples(final int start, final int group, final int gear, final List<LotTrackingEntity> list) {
        Observable.create(new ObservableOnSubscribe<LotTrackingEntity>() {
            @Override
            public void subscribe(ObservableEmitter<LotTrackingEntity> emitter) throws Exception {
                // Position in the list; index / group picks the power of gear for each entity.
                int index = 0;
                for (LotTrackingEntity e: list) {
                    e.setCanCallBack(false);
                    // the multiple is raised by the factor gear after every group of issues
                    e.setMultiple(group == 0 ? start : start * (int) Math.pow(gear, index / group));
                    e.setSlipsAmount(view.getSlipsAmount());
                    index++;
                }

                // Completes without emitting items, because the entities are changed in place and
                // the observer needs only completion.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        onItem((LotTrackingEntity)o);
                    }

                    public void onItem(LotTrackingEntity item) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        view.onBatchDone();
                        // The total is recomputed only after every entity has its new multiple and
                        // slips amount.
                        refreshTracking(list);
                    }
                });
    }
}
