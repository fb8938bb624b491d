/*
 * Sends a new fund password to the server through setPayPassword and reports the outcome.
 * submitPassword builds a FundPasswordReq and runs the call on the io scheduler, handling the
 * result on the main thread. On success it records PrefKeys.fundPasswordSet as true, shows a toast
 * and calls the view's onSetSuccess; on failure it only shows a toast. Of the lifecycle methods,
 * only onDestroy does anything: it disposes pending requests and drops the view.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.request.FundPasswordReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

public class FundPasswordPresenter implements FundPasswordContract.Presenter {

    private final Context context;
    private FundPasswordContract.View view;
    /**
     * Collects each submit's disposable; onDestroy clears them all.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public FundPasswordPresenter(Context context, @NonNull FundPasswordContract.View view) {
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
        // Disposal comes before nulling the view, so a request cancelled here does not go on to
        // call onSetSuccess on a null view.
        disposables.clear();
        view = null;
    }

    @Override
    public void submitPassword(String password) {
        // The password is sent as received; FundPasswordActivity passes in the Md5Utils.md5 result
        // of the typed digits.
        FundPasswordReq entity = new FundPasswordReq();
        // This request sets only payPwd with type "1"; FundPwdModifyPresenter uses the same
        // endpoint with type "2" and old and new fields instead.
        entity.setPayPwdType("1");
        entity.setPayPwd(password);

        ApiClient.getInstance().getApi().setPayPassword(RequestHeaders.buildHeadersWithUserId(context), entity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable bDisposable) {
                        disposables.add(bDisposable);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        // The stored flag is written before the view is told, so it is already set
                        // when the activity closes.
                        PrefKeys.fundPasswordSet.put(true, context);
                        ToastUtils.showCenteredToastResId(R.string.fund_password_set_success, context);
                        view.onSetSuccess();
                    }

                    @Override
                    public void onFailure(String appError) {
                        // An empty message falls back to network_error. The view is not notified
                        // on failure, so the screen stays open for another attempt.
                        if (TextUtils.isEmpty(appError)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(appError, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
