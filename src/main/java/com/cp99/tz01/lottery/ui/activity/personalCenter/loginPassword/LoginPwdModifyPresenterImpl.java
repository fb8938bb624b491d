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
    private LoginPwdModifyContract.LoginPwdModifyView view;
    private io.a.b.a_2 disposables;

    public LoginPwdModifyPresenterImpl(Context context, @NonNull LoginPwdModifyContract.LoginPwdModifyView view) {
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
    public void submitModify(LoginPwdModifyReq req) {
        ApiClient.getInstance()
                .getApi()
                .modifyLoginPassword(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(io.a.i.a_2.b())
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribe(io.a.b.b_2 disposable) {
                        disposables.a(disposable);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        ToastUtils.showCenteredToastResId(R.string.login_password_modify_success, context);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.onModifySuccess();
                    }
                });
    }
}
