/*
 * Loads and cancels one betting order through the API client, running each request on an IO thread
 * and delivering results on the main thread. Every subscription goes into a CompositeDisposable,
 * so onDestroy can drop in-flight requests before clearing the view reference. Successful loads go
 * to showOrderItem and successful cancels to onCancelSuccess; failures and empty replies show a
 * toast. The other lifecycle hooks do nothing.
 */
package com.cp99.tz01.lottery.ui.activity.orderItem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.order.OrderItemPEntity;
import com.cp99.tz01.lottery.entity.request.CancelRecordReq;
import com.cp99.tz01.lottery.entity.request.OrderItemReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

public class OrderItemPresenterImpl implements OrderItemContract.OrderItemPresenter {

  private final Context context;
  private OrderItemContract.OrderItemView view;
  /**
   * Collects request subscriptions so they can be disposed together when the screen is destroyed.
   */
  private io.reactivex.disposables.CompositeDisposable disposables;

  public OrderItemPresenterImpl(Context context, @NonNull OrderItemContract.OrderItemView view) {
    this.context = context;
    this.view = view;
    this.disposables = new io.reactivex.disposables.CompositeDisposable();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
  }

  @Override public void onStart() {
  }

  @Override public void onResume() {
  }

  @Override public void onPause() {
  }

  @Override public void onStop() {
  }

  @Override public void onDestroy() {
    // Pending requests are disposed first; the view is then nulled so the destroyed activity is no
    // longer held.
    this.disposables.clear();
    this.view = null;
  }

  @Override public void loadOrder(String orderId) {
    OrderItemReq req = new OrderItemReq();
    req.setUserBettingRecordId(orderId);
    // The headers carry the stored user id, and the order id goes in the request body as the
    // betting record id.
    ApiClient.getInstance()
        .getApi()
        .queryBettingInfoById(RequestHeaders.buildHeadersWithUserId(context), req)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<OrderItemPEntity>(context) {
          @Override public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
            disposables.add(disposable);
          }

          @Override
          public void onSuccess(OrderItemPEntity orderItemPEntity) {
            // A null response, or one without betting info, shows a no-data toast instead of
            // calling the view.
            if (orderItemPEntity==null || orderItemPEntity.getBettingInfo()==null){
              ToastUtils.showCenteredToastResId(R.string.no_data_respond,context);
            }else {
              view.showOrderItem(orderItemPEntity.getBettingInfo());
            }
          }

          @Override public void onFailure(String message) {
            // An empty failure message falls back to a generic network-error string; otherwise the
            // server's message is shown as is.
            if (TextUtils.isEmpty(message)) {
              ToastUtils.showCenteredToastResId(R.string.network_error, context);
            } else {
              ToastUtils.showCenteredToast(message, context);
            }
          }

          @Override public void onFinish() {

          }
        });
  }

  @Override public void cancelOrder(String orderId) {
    CancelRecordReq req = new CancelRecordReq();
    req.setUserBettingRecordId(orderId);
    ApiClient.getInstance()
        .getApi()
        .cancelBettingRecord(RequestHeaders.buildHeadersWithUserId(context), req)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<EmptyEntity>(false,context) {
          @Override public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
            disposables.add(disposable);
          }

          @Override
          public void onSuccess(EmptyEntity empty) {
            // The reply body is an empty entity, so reaching onSuccess is itself the sign that the
            // cancel went through.
            view.onCancelSuccess();
          }

          @Override public void onFailure(String message) {
            if (TextUtils.isEmpty(message)) {
              ToastUtils.showCenteredToastResId(R.string.network_error, context);
            } else {
              ToastUtils.showCenteredToast(message, context);
            }
          }

          @Override public void onFinish() {
          }
        });
  }
}
