/*
 * Loads pages of account entries from the API and hands them to the view. loadPage writes the page
 * and size into the request, runs the call on an I/O thread and delivers the result on the main
 * thread. Success, a null response and a failure each end in a showData call carrying the caller's
 * appending flag, so the view can reset its loading state. Subscriptions are collected and cleared
 * in onDestroy.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailEntity;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailPEntity;
import com.cp99.tz01.lottery.entity.request.AccountDetailReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailPresenterImpl  implements AccountDetailContract.Presenter{
    private final Context context;
    /**
     * Holds the subscription of each request so onDestroy can dispose any that are still running.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private AccountDetailContract.View2 view;
    public AccountDetailPresenterImpl(Context context, @NonNull AccountDetailContract.View2 view){
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending requests, and the view reference is dropped afterwards.
        disposables.clear();
        view = null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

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
    public void loadPage(int page, int size, final boolean appending, AccountDetailReq req) {
        // The request object is changed in place; page numbers start at 1 as the activity sends
        // them.
        req.setCurrent(page);
        req.setSize(size);
        ApiClient.getInstance().getApi().queryBalanceDetailList(RequestHeaders.buildHeadersWithUserId(context),req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AccountDetailPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // The disposable handed over by ApiSubscriber is kept so it can be cleared
                        // later.
                        disposables.add(disposable);

                    }

                    @Override
                    public void onSuccess(AccountDetailPEntity accountDetailPEntity) {
                        // A missing response body or a missing list is treated like an empty page.
                        if(accountDetailPEntity!=null&&accountDetailPEntity.getBalanceDetailList()!=null){
                            dispatchData(accountDetailPEntity.getBalanceDetailList(),appending);
                        }else {

                            dispatchEmpty(appending);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        // An empty server message falls back to the generic network error text.
                        if (TextUtils.isEmpty(message)){
                            ToastUtils.showCenteredToastResId(R.string.network_error,context);

                        }else{
                            ToastUtils.showCenteredToast(message,context);
                        }
                        // The view still receives an empty list so its loading flags and spinner
                        // are reset; with appending true it also steps its page number back.
                        dispatchEmpty(appending);

                    }
                });


    }

    private void dispatchData(List<AccountDetailEntity> list ,boolean appending){

        view.showData(list,appending);
    }

    private void dispatchEmpty(boolean appending){
        view.showData(new ArrayList<AccountDetailEntity>(),appending );
    }
}
