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

/**
 * Fetches one page of withdrawal records and always answers the view, on failure with an empty
 * list.
 */
public class CashRecordPresenter implements CashRecordContract.Presenter {

    private final Context context;
    private CashRecordContract.View2 view;

    private io.a.b.a_2 disposables;

    public CashRecordPresenter(Context context, @NonNull CashRecordContract.View2 view) {
        this.context = context;
        this.view = view;

        this.disposables = new io.a.b.a_2();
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
        disposables.a();
        this.view = null;
    }

    @Override
    public void loadRecords(int pageIndex, int pageSize, boolean loadMore, CashRecordReq cashRecordReq) {
        // Writes paging into the given request, changing the caller's object, which is reused
        // across calls.
        cashRecordReq.setCurrent(pageIndex);
        cashRecordReq.setSize(pageSize);
        ApiClient.getInstance().getApi().getCashRecords(RequestHeaders.buildHeadersWithUserId(context), cashRecordReq)
                .subscribeOn(io.a.i.a_2.b())
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(new ApiSubscriber<CashRecordPEntity>(context) {
                    @Override
                    public void onSubscribe(io.a.b.b_2 d) {
                        disposables.a(d);
                    }

                    @Override
                    public void onSuccess(CashRecordPEntity cashRecordPEntity) {
                        // A null body or list is sent as an empty page, so the view ends paging
                        // and clears its busy flags.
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
                        // On failure the view still gets an empty page so its refresh and
                        // load-more state resets.
                        showEmptyRecords(loadMore);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showRecords(List<CashRecordEntity> enties, boolean loadMore) {
        view.showRecords(enties, loadMore);
    }

    private void showEmptyRecords(boolean loadMore) {
        view.showRecords(new ArrayList<>(), loadMore);
    }
}
