/*
 * Fetches one named dictionary from the remote API and hands its entries to a view. loadDict sends
 * the request off the main thread and receives the reply on it, collecting each subscription in a
 * shared CompositeDisposable. Every outcome ends in a single showDicts call: the item list on
 * success, or an empty list when the reply or its list is null or the call fails. onDestroy must
 * run last, since it cancels pending requests and drops the view.
 */
package com.cp99.tz01.lottery.ui.fragment.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;
import com.cp99.tz01.lottery.entity.homepage.DictPEntity;
import com.cp99.tz01.lottery.entity.request.DictReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DictPresenterImpl implements DictContract.DictPresenter {

    private final Context context;
    /**
     * Holds subscriptions from loadDict so onDestroy can cancel them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private DictContract.DictView view;

    public DictPresenterImpl(Context context, DictContract.DictView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Only onDestroy does work; the other lifecycle hooks are empty.
     */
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
        // Disposes pending requests first, then drops the view so the presenter no longer holds
        // it.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadDict(String dictName) {
        DictReq dictReq = new DictReq();
        dictReq.setDictName(dictName);
        // Each call starts a separate request; calling twice with the same name gives two replies
        // and two showDicts calls.
        ApiClient.getInstance().getApi().queryDictItemList(RequestHeaders.buildBaseHeaders(context), dictReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DictPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(DictPEntity result) {
                        if (result != null && result.getItemList() != null) {
                            deliverDicts(result.getItemList());
                        } else {
                            deliverEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // An empty or null message falls back to the generic network error string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                        deliverEmpty();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void deliverDicts(List<DictEntity> dicts) {
        view.showDicts(dicts);
    }

    private void deliverEmpty() {
        view.showDicts(new ArrayList<DictEntity>());
    }

}
