/*
 * Turns a query for one page of orders into a network request and hands the result to the view.
 * Filters, page number and page size go into the request body, and user headers go with it. A
 * failure or missing payload reaches the view as an empty list with the same loadMore flag, so the
 * view can clear its loading state on each outcome. Pending requests are tracked so onDestroy can
 * cancel them before dropping the view.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.order.OrderEntity;
import com.cp99.tz01.lottery.entity.order.OrderPEntity;
import com.cp99.tz01.lottery.entity.request.OrderReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter implements OrderListContract.Presenter {

    private final Context context;
    private OrderListContract.View2 view;

    /**
     * Collects each request's subscription; clear cancels them while still allowing later
     * additions.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public OrderListPresenter(Context context, OrderListContract.View2 view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {

        disposables.clear();
        view = null;
    }

    @Override
    public void queryOrders(String status, String beginTime, String endTime, String lotteryId, int page, int size, boolean loadMore) {

        requestOrders(status, beginTime, endTime, lotteryId, page, size, loadMore);
    }

    /**
     * loadMore is final so the anonymous subscriber can pass it back with the result.
     */
    private void requestOrders(String status, String beginTime, String endTime, String lotteryId, int page, int size, final boolean loadMore) {

        OrderReq req = new OrderReq();
        req.setStatus(status);
        req.setCurrent(page);
        req.setSize(size);
        // Note the crossing: endTime goes to setLtBuyTime and beginTime to setGtBuyTime.
        req.setLtBuyTime(endTime);
        req.setGtBuyTime(beginTime);
        req.setLotteryId(lotteryId);

        // The user-id headers are used here, unlike the lottery list request; work runs on the io
        // scheduler and results arrive on the main thread.
        ApiClient.getInstance().getApi().queryBettingInfoList(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderPEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFailure(String e) {
                        // A blank message falls back to the generic network error text.
                        if (TextUtils.isEmpty(e)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(e, context);
                        }

                        // Reporting an empty list clears the view's loading flags; for a first
                        // page it also shows the empty layout.
                        deliverEmptyOrders(loadMore);
                    }

                    @Override
                    public void onSuccess(OrderPEntity entity) {

                        // A null entity or null list is handled like a failure's empty result, but
                        // without a toast.
                        if (entity != null && entity.getBettingInfoList() != null) {
                            deliverOrders(entity.getBettingInfoList(), loadMore);
                        } else {
                            deliverEmptyOrders(loadMore);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void deliverOrders(List<OrderEntity> orders, boolean loadMore) {
        view.onOrdersLoaded(orders, loadMore);
    }

    private void deliverEmptyOrders(boolean loadMore) {
        view.onOrdersLoaded(new ArrayList<OrderEntity>(), loadMore);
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
}
