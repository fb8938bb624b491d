/*
 * Sends a recharge order to the server and reports the outcome to the view given at construction.
 * recharge builds a UserRechargeReq, runs the API call on the io scheduler, and answers on the
 * main thread. Success goes to view.onRecharge with the caller's arguments echoed back; failure
 * becomes a centred toast. Each request's subscription joins one CompositeDisposable, which
 * onDestroy clears before dropping the view; the other lifecycle hooks do nothing.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenterImpl implements ChargeContract.RechargePresenter {

    private final Context context;
    private ChargeContract.RechargeView view;
    /**
     * Collects every in-flight request so onDestroy can cancel them together; clear disposes them
     * but leaves the container usable.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public RechargePresenterImpl(Context context, @NonNull ChargeContract.RechargeView view) {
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
        disposables.clear();
        // After this, view is null, so recharge must not be called again; a success would have no
        // view to report to.
        view = null;
    }

    @Override
    public void recharge(final int type, final double amount, final String rechargeType, final String channelId, final String thirdPayType,
                         String companyAccountId, String bankCode) {
        final UserRechargeReq req = new UserRechargeReq();
        // rechargeType "01" sends the company account id and no channel or bank code. Any other
        // value, null included, sends the channel and bank code instead. Both send the amount as
        // the double's string, so 100 becomes 100.0.
        if ("01".equals(rechargeType)) {
            req.setTotalFee(amount + "");
            req.setRechargeType(rechargeType);
            req.setCompanyAccountId(companyAccountId);
        } else {
            req.setTotalFee(amount + "");
            req.setRechargeType(rechargeType);
            req.setChannelId(channelId);
            req.setBankCode(bankCode);
        }
        // Headers come from RequestHeaders.buildHeadersWithUserId with this presenter's context.
        ApiClient.getInstance().getApi().recharge(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ReChargeEntity>(false, context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ReChargeEntity entity) {
                        // thirdPayType never enters the request; it only travels back to the view
                        // here, together with type, amount and channelId.
                        view.onRecharge(type, rechargeType, entity, amount, channelId, thirdPayType);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty server message falls back to the generic network error string.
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
}
