/*
 * Drives the login screen's network work for any LoginContract.LoginView. On a login tap it checks
 * the view's input and has the view build the request. The request goes out through ApiClient on
 * an IO thread and its results return on the main thread. Success saves the session, posts an
 * ItemInfo on the default EventBus and notifies the view, while failure shows a toast. The
 * forgotten-password tap fetches the service contact and asks the view to open it. Every
 * subscription goes into one CompositeDisposable, which onDestroy clears before dropping the view.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.homepage.QrsAndServicesEntity;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    /**
     * Used for request headers, the session store and toasts. Both activities pass themselves
     * here, so this presenter must not be used after its activity is destroyed.
     */
    private final Context context;
    /**
     * Set to null in onDestroy, after pending requests are disposed so that their callbacks cannot
     * reach the null reference.
     */
    private LoginContract.LoginView view;
    /**
     * Collects each request's Disposable through onSubscribed so that onDestroy can cancel them
     * all together.
     */
    private CompositeDisposable disposables;

    public LoginPresenterImpl(Context context, @NonNull LoginContract.LoginView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * The lifecycle hooks from here through onStop have no work to do; only onDestroy releases
     * anything.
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
        // clear disposes every collected request but, unlike dispose, leaves the composite usable.
        disposables.clear();
        view = null;
    }

    @Override
    public void onBackClick() {
        view.closeScreen();
    }

    @Override
    public void onLoginClick() {
        // Returning silently on invalid input is the only check before sending, because the view
        // never disables its button.
        if (!view.isInputValid()) return;
        LoginReq loginReq = view.buildLoginRequest();
        // Headers are built fresh on each call. subscribeOn runs the request on the IO scheduler,
        // and observeOn delivers every callback below on the main thread, where the view and
        // toasts may be touched.
        ApiClient.getInstance().getApi().login(RequestHeaders.buildBaseHeaders(context), loginReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LoginEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // A null body ends the call with no toast, no event and no navigation.
                        if (loginEntity != null) {
                            // The session is saved before the event goes out, so anything reacting
                            // to the ItemInfo runs after the save.
                            UserSessionHelper.saveLoginSession(context, loginEntity);
                            // ItemInfo's general-purpose fields carry the login result: headline
                            // holds getUserId, subtitle getUserCode, code getLevelName, amount
                            // getBalance and remark getExpandCode.
                            ItemInfo itemInfo = new ItemInfo();
                            itemInfo.setHeadline(loginEntity.getUserId());
                            itemInfo.setSubtitle(loginEntity.getUserCode());
                            itemInfo.setCode(loginEntity.getLevelName());
                            itemInfo.setAmount(loginEntity.getBalance());
                            itemInfo.setRemark(loginEntity.getExpandCode());
                            // This post runs on the main thread, so main-thread subscribers such
                            // as LoginActivity.onLoginEvent run before the next line.
                            EventBus.getDefault().post(itemInfo);
                            view.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A null or empty message falls back to the network_error string, and any
                        // other message is shown as given.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onForgetPasswordClick() {
        ApiClient.getInstance().getApi().queryQrcodesAndServicer(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QrsAndServicesEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(QrsAndServicesEntity qrsAndServicesEntity) {
                        // Both the response and its servicer must be present, or a no-services
                        // toast appears instead. This keeps openService from ever receiving null.
                        if (qrsAndServicesEntity != null && qrsAndServicesEntity.getServicer() != null) {
                            view.openService(qrsAndServicesEntity.getServicer());
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.home_no_services_info, context);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
