/*
 * Fetches the payment types usable by the current user as soon as onCreate runs, and answers
 * through ChargeCallback with a list on every outcome, never null. The request runs on the io
 * scheduler and its result is handled on the Android main thread, where the toasts and the
 * callback run. Each subscription goes into one CompositeDisposable, which onDestroy clears before
 * setting the callback to null.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.charge.ChargeEntity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChargePresenter implements ChargeContract2.ChargeView {

    private final Context context;
    /**
     * Set to null in onDestroy; deliverCharges and deliverEmpty both dereference it.
     */
    private ChargeContract2.ChargeCallback callback;
    /**
     * Holds the disposable of each request so onDestroy can cancel it; clear() disposes the
     * contents but leaves the container usable for later adds.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public ChargePresenter(Context context, @NonNull ChargeContract2.ChargeCallback callback) {
        this.context = context;
        this.callback = callback;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadCharges();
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
        // Clearing comes first so that any request still in flight is disposed before the callback
        // it would report to is removed.
        disposables.clear();
        callback = null;
    }

    private void loadCharges() {
        // The headers come from RequestHeaders.buildHeadersWithUserId using this presenter's
        // context.
        ApiClient.getInstance().getApi().getUsablePayType(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<ChargeEntity>>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable bDisposable) {
                        // Registering here is what lets onDestroy cancel this request.
                        disposables.add(bDisposable);
                    }

                    @Override
                    public void onSuccess(List<ChargeEntity> list) {
                        // Only a non-null, non-empty list is passed on as received. For example, a
                        // reply of an empty list shows the no_data_respond toast, and the callback
                        // then gets a fresh empty ArrayList instead.
                        if (list != null && list.size() > 0) {
                            deliverCharges(list);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            deliverEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String appError) {
                        // An empty or null message falls back to the generic network_error text;
                        // otherwise the message from the failure is shown as it stands.
                        if (TextUtils.isEmpty(appError)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(appError, context);
                        }
                        // A failure also delivers an empty list, so the callback fires on success,
                        // on empty data and on failure alike.
                        deliverEmpty();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void deliverCharges(List<ChargeEntity> list) {
        callback.onChargesLoaded(list);
    }

    private void deliverEmpty() {
        // A new list is built on each call, so callers never share one instance.
        callback.onChargesLoaded(new ArrayList<ChargeEntity>());
    }
}
