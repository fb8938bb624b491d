/*
 * Drives the settings screen. On creation it reads the stored user id to choose whether the logout
 * button is shown. On request it either logs the user out on the server or fetches the latest
 * version info. Both calls run on the io scheduler and report on the main thread through
 * ApiSubscriber callbacks, whose disposables go into one shared CompositeDisposable. onDestroy
 * clears that container and drops the view, so it must come last; the other lifecycle hooks do
 * nothing.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.homepage.VersionEntity;
import com.cp99.tz01.lottery.entity.request.LastestVersionReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.UserSessionHelper;

public class SettingPresenter implements SettingContract.Presenter {
    /**
     * Holds every in-flight request subscription so onDestroy can cancel them together; it is
     * created once in the constructor.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private final Context context;
    private SettingContract.View2 view;

    public SettingPresenter(Context context, @NonNull SettingContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null or empty stored user id means there is no session, so the logout button is
        // hidden; any other value shows it.
        String userId = PrefKeys.userId.get(context);
        if (TextUtils.isEmpty(userId)) {
            view.hideLogoutButton();
        } else {
            view.showLogoutButton();
        }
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
        // Clearing first disposes pending requests, so their callbacks cannot reach the view after
        // it is set to null below.
        disposables.clear();
        view = null;
    }

    @Override
    public void logout() {
        String userId = PrefKeys.userId.get(context);
        // With no stored user id there is no session to end, so no request is sent and the view
        // gets no callback.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        ApiClient.getInstance().getApi()
                .logOut(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        // The local session is cleared only after the server confirms, so a failed
                        // request leaves the user logged in.
                        UserSessionHelper.clearUserSession(context);
                        ToastUtils.showToastResId(R.string.logout_success, context);
                        view.onLogoutSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // An empty error message falls back to the generic network error string;
                        // otherwise the server's text is shown as is.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, context);
                        }
                    }
                });
    }

    @Override
    public void checkVersion() {
        LastestVersionReq lastestVersionReq = new LastestVersionReq();
        // The request always names this same fixed package, whatever package the running app has.
        lastestVersionReq.setPackName("com.cp99.hope.life");
        ApiClient.getInstance().getApi()
                .getLatestVersion(RequestHeaders.buildBaseHeaders(context), lastestVersionReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VersionEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(VersionEntity versionEntity) {
                        // A null entity is dropped, so the view is only called with an actual
                        // version result.
                        if (versionEntity != null) {
                            view.showVersion(versionEntity);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
