/*
 * Runs the two bind-card network calls that the screen asks for: submitting the form and looking
 * up the bank for a card number. Both send user-id headers, run on the io scheduler and deliver on
 * the main thread. Each subscription is added to a CompositeDisposable, and onDestroy clears it
 * before dropping the view. A successful bind shows a toast, stores the account name as the real
 * name when none is stored yet, and closes the view. A lookup shows the bank it finds, switches to
 * manual bank-name input for failure messages starting with "228", and shows a toast for every
 * other failure.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.homepage.BankInfoEntity;
import com.cp99.tz01.lottery.entity.request.BankNoReq;
import com.cp99.tz01.lottery.entity.request.BindBankCardReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindBankCardPresenter implements BindBankCardContract.Presenter {
    private final Context context;
    /**
     * Collects both requests' subscriptions, so that onDestroy can cancel whichever is still
     * running.
     */
    private CompositeDisposable disposables;
    private BindBankCardContract.View2 view;

    public BindBankCardPresenter(Context context, @NonNull BindBankCardContract.View2 view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Nothing is loaded at creation; requests start only from user taps.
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
        // Cleared before the view is set to null, so a pending response is cancelled rather than
        // reaching callbacks that use view.
        disposables.clear();
        view = null;
    }

    @Override
    public void submitBindCard(final BindBankCardReq req) {
        ApiClient.getInstance().getApi()
                .bindBankInfo(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        ToastUtils.showCenteredToastResId(R.string.bind_bank_card_success, context);

                        // Stores the name only when no real name is saved yet, so an existing
                        // stored name is never overwritten. On the next visit the screen shows it
                        // read-only.
                        if (TextUtils.isEmpty(PrefKeys.realName.get(context))) {
                            PrefKeys.realName.put(req.getAccountName(), context);
                        }
                        // Called after the preference write, so the name is already saved when the
                        // screen closes.
                        view.finishWithSuccess();
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        // A failed bind only shows a toast; the form stays filled so the user can
                        // retry.
                        if (TextUtils.isEmpty(errMessage)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errMessage, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void queryBankInfo(final String bankNo) {
        BankNoReq request = new BankNoReq();
        request.setBankNo(bankNo);
        ApiClient.getInstance().getApi()
                .queryBankFrom(
                        RequestHeaders.buildHeadersWithUserId(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BankInfoEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BankInfoEntity bankInfo) {
                        // A null body is replaced by an empty entity, so showBankInfo can call
                        // getBankName safely; the field stays blank and the manual input is shown.
                        if (bankInfo != null) {
                            view.showBankInfo(bankInfo);
                        } else {
                            view.showBankInfo(new BankInfoEntity());
                        }
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        // The empty check comes first, so startsWith never runs on a null message.
                        if (TextUtils.isEmpty(errMessage)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else if (errMessage.startsWith("228")) {
                            view.showBankNameInput(true);
                        } else {
                            ToastUtils.showCenteredToast(errMessage, context);
                        }
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
