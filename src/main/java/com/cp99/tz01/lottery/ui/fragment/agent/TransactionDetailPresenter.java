/*
 * Loads an agent's balance detail records for TransactionDetailFragment. fetchTransactions builds
 * a TransactionDetailReq from the page, date range, optional trade type and user code, then sends
 * it with the user headers on an IO thread. The result comes back on the main thread through
 * onTransactionsLoaded. A failure shows a toast and still delivers an empty list, so the fragment
 * can reset its loading state. Subscriptions are gathered in a CompositeDisposable, which
 * onDestroy clears before dropping the view.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.agent.TransactionDetailEntity;
import com.cp99.tz01.lottery.entity.agent.TransactionDetailPEntity;
import com.cp99.tz01.lottery.entity.request.TransactionDetailReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailPresenter implements TransactionDetailContract.Presenter {

    private final Context context;
    private TransactionDetailContract.View view;
    /**
     * Holds each request's subscription so onDestroy can cancel any still pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public TransactionDetailPresenter(Context context, TransactionDetailContract.View view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Disposing first keeps a late reply from reaching dispatch after view has become null.
        disposables.clear();
        view = null;
    }

    @Override
    public void fetchTransactions(String type, String startDate, String endDate,String userCode, int page, int pageSize, final boolean appended) {

        final TransactionDetailReq req = new TransactionDetailReq();
        req.setCurrent(page);
        req.setSize(pageSize);
        req.setStartTime(startDate);
        req.setEndTime(endDate);

        // A null or empty type sends no trade-type filter. Otherwise it is sent as a one-element
        // list; for example, type "x" becomes ["x"].
        if (!TextUtils.isEmpty(type)){
            List<String> list = new ArrayList<>();
            list.add(type);
            req.setTradeTypeArray(list);
        }
        req.setUserCode(userCode);
        ApiClient.getInstance().getApi().queryAgentBalanceDetailList(RequestHeaders.buildHeadersWithUserId(context) , req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TransactionDetailPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Added on subscribe so onDestroy can dispose it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(TransactionDetailPEntity transactionDetailPEntity) {
                        // A null body or a null list is treated as no rows.
                        if (transactionDetailPEntity != null && transactionDetailPEntity.getBalanceDetailList() != null) {
                            dispatchTransactions(transactionDetailPEntity.getBalanceDetailList(), appended);
                        } else {
                            dispatchEmpty(appended);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        // Falls back to the generic network error string when no message is given.
                        if(TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                        // An empty list lets the fragment clear refreshing, loadingMore and the
                        // footer even after a failure.
                        dispatchEmpty(appended);
                    }
                });

    }

    private void dispatchTransactions(List<TransactionDetailEntity> transactions, boolean appended) {
        view.onTransactionsLoaded(transactions, appended);
    }

    private void dispatchEmpty(boolean appended) {
        view.onTransactionsLoaded(new ArrayList<TransactionDetailEntity>(), appended);
    }
}
