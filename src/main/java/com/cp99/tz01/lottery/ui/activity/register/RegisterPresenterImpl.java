/*
 * Runs the register screen's two network calls: fetching a free-trial account and submitting a new
 * account. Each call runs on an io thread, and its result is delivered on the main thread, either
 * to the view or as a centered toast. Every subscription is added to one CompositeDisposable,
 * which onDestroy clears before it drops the view reference. A successful registration replaces
 * the stored user session and posts the new user's summary on the default EventBus before the view
 * is told to finish.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.FreeTrialEntity;
import com.cp99.tz01.lottery.entity.homepage.RegisterEntity;
import com.cp99.tz01.lottery.entity.request.RegisterReq;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.UserSessionHelper;

/**
 * 注册接口实现
 */

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {

  /**
   * 上下文
   */
  private final Context context;

  /**
   * 注册界面
   */
  private RegisterContract.RegisterView view;

  /**
   * 维护订阅
   */
  private io.reactivex.disposables.CompositeDisposable disposables;

  public RegisterPresenterImpl(Context context, RegisterContract.RegisterView view) {
    this.context = context;
    this.view = view;
    // Created once here. onDestroy uses clear(), which disposes the held subscriptions but leaves
    // the container usable.
    disposables = new io.reactivex.disposables.CompositeDisposable();
  }

  @Override
  public void onCreate(Bundle state) {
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
    // Pending requests are disposed first, so their callbacks, which use view without a null
    // check, stop being delivered before view becomes null.
    disposables.clear();
    view = null;
  }

  @Override
  public void requestFreeTrial() {
    ApiClient.getInstance().getApi()
      .getPlayAccount(RequestHeaders.buildBaseHeaders(context))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new ApiSubscriber<FreeTrialEntity>(context) {

        @Override
        public void onSubscribed(io.reactivex.disposables.Disposable d) {
          // onDestroy can only cancel what is in disposables, so a request not added here would
          // outlive the screen.
          disposables.add(d);
        }

        @Override
        public void onSuccess(FreeTrialEntity entity) {
          // A null body counts as no data: a toast is shown in place of the account, and the view
          // is not called.
          if (entity != null) {
            view.showFreeTrialAccount(entity.getPlayAccount());
          } else {
            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
          }
        }

        @Override
        public void onFailure(String msg) {
          // An empty or null message falls back to the generic network-error string; otherwise the
          // server's text is shown as is.
          if (TextUtils.isEmpty(msg)) {
            ToastUtils.showCenteredToastResId(R.string.network_error, context);
          } else {
            ToastUtils.showCenteredToast(msg, context);
          }
        }

        @Override
        public void onFinish() {
        }
      });
  }

  @Override
  public void register(String username, String password, String userType, String expandCode) {
    // All four arguments go into the request unchanged; nothing is checked or trimmed here.
    RegisterReq req = new RegisterReq();
    req.setUserCode(username);
    req.setPassword(password);
    req.setUserType(userType);
    req.setExpandCode(expandCode);
    ApiClient.getInstance().getApi()
      .register(RequestHeaders.buildBaseHeaders(context), req)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new ApiSubscriber<RegisterEntity>(context) {
        @Override
        public void onSubscribed(io.reactivex.disposables.Disposable d) {
          disposables.add(d);
        }

        @Override
        public void onSuccess(RegisterEntity entity) {
          // The old session is wiped even when entity is null. In that case a body-less success
          // leaves no session saved before the screen closes.
          UserSessionHelper.clearUserSession(context);
          if (entity != null) {
            UserSessionHelper.saveRegisterSession(context, entity);

            // Copies the new account into the generic ItemInfo holder and posts it, so any
            // EventBus subscriber for ItemInfo receives the new user's details.
            ItemInfo info = new ItemInfo();
            info.setHeadline(entity.getUserId());// 用户Id
            info.setSubtitle(entity.getUserCode());// 用户名
            info.setCode(entity.getLevelName());// 用户等级
            info.setAmount(entity.getBalance()); // 用户余额
            info.setRemark(entity.getExpandCode());// 推广码。
            org.greenrobot.eventbus.EventBus.getDefault().post(info);
          }
          // Only a registration that went through closes the screen; after a refusal it stays
          // open.
          view.onRegisterFinished();
        }

        @Override
        public void onFailure(String msg) {
          // Same message fallback as in the free-trial request.
          if (TextUtils.isEmpty(msg)) {
            ToastUtils.showCenteredToastResId(R.string.network_error, context);
          } else {
            ToastUtils.showCenteredToast(msg, context);
          }
        }
      });
  }
}
