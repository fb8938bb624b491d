/*
 * Loads a lottery's record list and keeps the bet total of a tracking list in step with it, for a
 * view bound through TrackingContract. queryTrackingList fetches the records and stamps each with
 * the chosen multiple and the view's base value. It then shows them, or shows null when nothing
 * came back or the call failed. calculateTracking applies one multiple to a list already shown,
 * tells the view the list changed and then calls refreshTracking, which sums slips amount times
 * multiple and reports the count and total. Every subscription goes into one CompositeDisposable,
 * which onDestroy clears before dropping the view.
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

public class LotTrackingPresenter implements TrackingContract.TrackingPresenter {

    private final Context context;
    private TrackingContract.TrackingView view;
    /**
     * Last total as a BigDecimal, built from totalAmount when a refresh completes and used only to
     * round the value handed to the view.
     */
    private BigDecimal amount;
    /**
     * Sum of the rounded per-entity amounts from the latest completed refresh; set back to zero
     * whenever a refresh starts.
     */
    private double totalAmount;
    /**
     * Collects every pending request and calculation so that onDestroy can dispose of them all in
     * one call.
     */
    private CompositeDisposable disposables;



    public LotTrackingPresenter(Context context, @NonNull TrackingContract.TrackingView view) {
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
        // Disposing first stops pending callbacks, all of which dereference view, from running
        // after it is set to null.
        disposables.clear();
        this.view = null;
    }

    /**
     * multiple is written to every returned record; id and number go into the request as the
     * lottery id and the record count.
     */
    @Override
    public void queryTrackingList(final int multiple, String id, int number) {
        LotTrackingReq req = new LotTrackingReq();
        req.setLotteryId(id);
        req.setNum(number);
        ApiClient.getInstance().getApi().queryLotteryRecordList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<LotTrackingPEntity>>() {
                    @Override
                    public void accept(BaseResponse<LotTrackingPEntity> recordEntityCommonResponse) throws Exception {
                        // Runs before the switch to the main thread, so each entity already
                        // carries the multiple, a cleared canCallBack flag and the view's base
                        // value when onSuccess passes the list on.
                        if (recordEntityCommonResponse != null && recordEntityCommonResponse.getData() != null) {
                            for (LotTrackingEntity entity: recordEntityCommonResponse.getData().getRecordList()) {
                                entity.setMultiple(multiple);
                                entity.setCanCallBack(false);
                                entity.setSlipsAmount(view.getBaseValue());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LotTrackingPEntity>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LotTrackingPEntity data) {
                        // A missing payload or record list is shown as an empty list instead of
                        // being reported as an error.
                        if (data == null || data.getRecordList() == null) {
                            displayEmpty();
                            return;
                        }
                        displayRecords(data.getRecordList());

                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network error text; in both
                        // cases the list is then cleared.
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
        view.showTrackingList(recordList);
    }

    /**
     * 显示空的历史记录
     */
    private void displayEmpty() {
        view.showTrackingList(null);
    }


    /**
     * Each entity adds slips amount times multiple, rounded half up to two decimals on the
     * computation thread; the observer sums these on the main thread and on completion reports the
     * list size and the total rounded again. For example, slips amount 2 with multiples 1, 2 and 5
     * gives 2.00 + 4.00 + 10.00, so the view receives (3, 16.0).
     */
    @Override
    public void refreshTracking(final List<LotTrackingEntity> list) {
        // Each refresh keeps its own running sum, so refreshes running together do not mix.
        totalAmount = 0;
        Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> emitter) throws Exception {
                for (LotTrackingEntity e: list) {
                    // BigDecimal(double) keeps the exact binary value of the product, so setScale
                    // rounds that value and not its printed form.
                    BigDecimal value = new BigDecimal(e.getSlipsAmount() * e.getMultiple());
                    emitter.onNext(value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    // Accumulator owned by this one subscription; it starts at 0.0 for each
                    // refresh.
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
                        // The view hears about the new total only when the stream completes.
                        totalAmount = sum;
                        amount = new BigDecimal(totalAmount);
                        view.onTrackingUpdated(list == null ? 0 : list.size(), amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                });
    }

    /**
     * Updates every entity in place off the main thread, then on completion asks the view to
     * redraw and recomputes the total from the same list. Since refreshTracking starts only from
     * onComplete, the total it reports is built from the new multiples.
     */
    @Override
    public void calculateTracking(final int multiple, final List<LotTrackingEntity> list) {
        Observable.create(new ObservableOnSubscribe<LotTrackingEntity>() {
            @Override
            public void subscribe(ObservableEmitter<LotTrackingEntity> emitter) throws Exception {
                for (LotTrackingEntity e: list) {
                    e.setCanCallBack(false);
                    e.setMultiple(multiple);
                }

                // Completes without emitting items; the changes live in the shared entity objects,
                // so the observer acts only on completion.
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
                        view.notifyListChanged();
                        refreshTracking(list);
                    }
                });
    }
}
