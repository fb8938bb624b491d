/*
 * Fetches one page of withdrawal records from the API and hands it to the list view, sending an
 * empty list for a missing body or a failed call. Each request runs on the io scheduler and
 * reports on the main thread. Its Disposable is collected so onDestroy can dispose every pending
 * request before dropping the view reference.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.CashRecordEntity;
import com.cp99.tz01.lottery.entity.homepage.CashRecordPEntity;
import com.cp99.tz01.lottery.entity.request.CashRecordReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CashRecordPresenter implements CashRecordContract.Presenter {

    private final Context context;
    private CashRecordContract.View2 view;

    /**
     * Holds every request subscription until onDestroy clears them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public CashRecordPresenter(Context context, @NonNull CashRecordContract.View2 view) {
        this.context = context;
        this.view = view;

        this.disposables = new io.reactivex.disposables.CompositeDisposable();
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
        // Disposing before nulling view keeps a late response from reaching a released view.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void loadRecords(int pageIndex, int pageSize, boolean loadMore, CashRecordReq cashRecordReq) {
        // The page and size are written into the caller's request object, so that instance carries
        // the latest page number after this call.
        cashRecordReq.setCurrent(pageIndex);
        cashRecordReq.setSize(pageSize);
        ApiClient.getInstance().getApi().queryTakeFeeList(RequestHeaders.buildHeadersWithUserId(context), cashRecordReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CashRecordPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Registering here lets onDestroy cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CashRecordPEntity cashRecordPEntity) {
                        // A missing body or list is reported as an empty page, so the view still
                        // clears its loading flags and ends paging.
                        if (cashRecordPEntity != null && cashRecordPEntity.getTakeFeeList() != null) {
                            showRecords(cashRecordPEntity.getTakeFeeList(), loadMore);
                        } else {
                            showEmptyRecords(loadMore);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                        // The empty page after a failure lets the view reset its flags; for a
                        // load-more it also marks the end of data.
                        showEmptyRecords(loadMore);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showRecords(List<CashRecordEntity> enties, boolean loadMore) {
        view.showRecords(enties, loadMore);
    }

    private void showEmptyRecords(boolean loadMore) {
        // A new empty list rather than null, because the view reads its size.
        view.showRecords(new ArrayList<>(), loadMore);
    }
}
