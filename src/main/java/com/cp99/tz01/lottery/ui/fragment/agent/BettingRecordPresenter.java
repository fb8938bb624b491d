/*
 * Loads agent betting records for BettingRecordFragment. fetchBettingRecords builds an
 * AgentBetOrderReq from the filters and page, sends it with the user headers on an IO thread, and
 * delivers the result on the main thread through onOrdersLoaded. A failure shows a toast and still
 * delivers an empty list, so the view can reset its loading state. Each subscription is kept in a
 * CompositeDisposable, which onDestroy clears before dropping the view.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.agent.AgentBettingPEntity;
import com.cp99.tz01.lottery.entity.order.OrderEntity;
import com.cp99.tz01.lottery.entity.request.AgentBetOrderReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BettingRecordPresenter implements BettingRecordContract.Presenter {

    private final Context context;
    private BettingRecordContract.View view;
    /**
     * Collects each request's subscription so onDestroy can cancel any that are still pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public BettingRecordPresenter(Context context, BettingRecordContract.View view) {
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
        // Disposing before nulling the view keeps pending replies from reaching dispatch once view
        // is null.
        disposables.clear();
        view = null;
    }

    @Override
    public void fetchBettingRecords(String type, String startDate, String endDate,String lotteryId, String userCode, int page, int pageSize, final boolean appended) {

        AgentBetOrderReq req = new AgentBetOrderReq();
        req.setStatus(type);
        req.setCurrent(page);
        req.setSize(pageSize);
        // The end date fills ltBuyTime and the start date fills gtBuyTime.
        req.setLtBuyTime(endDate);
        req.setGtBuyTime(startDate);
        req.setLotteryId(lotteryId);
        req.setUserCode(userCode);
        ApiClient.getInstance().getApi().queryAgentBettingList(RequestHeaders.buildHeadersWithUserId(context) , req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AgentBettingPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Registered as soon as the subscription starts, so onDestroy can dispose
                        // it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(AgentBettingPEntity orderAllPEntity) {
                        // A null body or a null list counts as empty, which on a first page shows
                        // the empty layout.
                        if (orderAllPEntity != null && orderAllPEntity.getBettingInfoList() != null) {
                            dispatchOrders(orderAllPEntity.getBettingInfoList(), appended);
                        } else {
                            dispatchEmpty(appended);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        // An empty or null message falls back to the generic network error string.
                        if(TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                        // Sends an empty list so the fragment clears its flags and the load-more
                        // footer even after a failure.
                        dispatchEmpty(appended);
                    }
                });

    }

    private void dispatchOrders(List<OrderEntity> orders, boolean appended) {
        view.onOrdersLoaded(orders, appended);
    }

    private void dispatchEmpty(boolean appended) {
        view.onOrdersLoaded(new ArrayList<OrderEntity>(), appended);
    }
}
