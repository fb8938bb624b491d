/*
 * Sends the password change request through ApiClient on the io scheduler and handles the reply on
 * the Android main thread. Each subscription's Disposable is collected in one CompositeDisposable,
 * so onDestroy can cancel pending calls before it drops the view reference. Success shows a toast
 * and tells the view, which closes the screen. Failure shows the server message or, when that is
 * empty, a generic network error.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.request.LoginPwdModifyReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

public class LoginPwdModifyPresenterImpl implements LoginPwdModifyContract.LoginPwdModifyPresenter {

    private final Context context;
    /**
     * Not final because onDestroy nulls it; callbacks reach it only while their subscription is
     * still held in disposables.
     */
    private LoginPwdModifyContract.LoginPwdModifyView view;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public LoginPwdModifyPresenterImpl(Context context, @NonNull LoginPwdModifyContract.LoginPwdModifyView view) {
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
        // Clearing first disposes in-flight requests, so onSuccess cannot call view after it is
        // nulled below; clear, unlike dispose, leaves the container usable.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void submitModify(LoginPwdModifyReq req) {
        ApiClient.getInstance()
                .getApi()
                .modifyPassword(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        ToastUtils.showCenteredToastResId(R.string.login_password_modify_success, context);
                        view.onModifySuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // A null or empty message falls back to the localized network_error
                        // string.
                        if (TextUtils.isEmpty(errorMessage)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMessage, context);
                        }
                    }
                });
    }
}
