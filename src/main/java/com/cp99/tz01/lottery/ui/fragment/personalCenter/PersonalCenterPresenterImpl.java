/*
 * Loads the personal center's data from the API and hands each result to the view. Each of the
 * four requests runs on an IO thread, delivers on the main thread, and adds its Disposable to one
 * shared CompositeDisposable. onDestroy clears that composite and then nulls the view, so it has
 * to be the last call; requests started after it would call into a null view. Every failure shows
 * a centered toast with the server's message, or a generic network-error string when the message
 * is empty. The balance load also writes to preferences and broadcasts the formatted balance over
 * EventBus.
 */
package com.cp99.tz01.lottery.ui.fragment.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.homepage.BalanceAndSignEntity;
import com.cp99.tz01.lottery.entity.homepage.QrsAndServicesEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankPEntity;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterPresenterImpl implements PersonalCenterContract.PersonalCenterPresenter {
    private PersonalCenterContract.PersonalCenterView view;
    private final Context context;
    /**
     * Shared by all four requests; clearing it in onDestroy disposes every request still in flight
     * at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * The context feeds request headers, the API subscriber and toasts; the view is kept until
     * onDestroy.
     */
    public PersonalCenterPresenterImpl(Context context, PersonalCenterContract.PersonalCenterView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }


    /**
     * These lifecycle hooks are empty; only onDestroy does work in this presenter.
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
        // Disposing first stops pending responses from reaching the view, which is nulled on the
        // next line.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadUserBanks() {
        // Sent with the user-id headers, so the bank list belongs to the current user.
        ApiClient.getInstance().getApi()
                .queryLotUserBankInfo(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBankPEntity>(context) {
                    // Called when the subscription starts, so the request can be cancelled by
                    // onDestroy.
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(UserBankPEntity entity) {
                        // A null entity, a null list or an empty list all end up as an empty list,
                        // so the view always gets a non-null list to render.
                        if(entity != null && entity.getLotUserBankList() != null && entity.getLotUserBankList().size() > 0) {
                            showUserBanks(entity.getLotUserBankList());
                        }else {
                            showUserBanks(new ArrayList<UserBankEntity>());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty or null message falls back to the network-error resource
                        // string.
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Helper used by both branches in onSuccess, so both paths reach the view the same way.
     */
    private void showUserBanks(List<UserBankEntity> entities) {
        view.showUserBanks(entities);
    }


    @Override
    public void loadBalance() {
        // Also uses user-id headers; the response holds the balance and the sign-in data together.
        ApiClient.getInstance().getApi()
                .getBalanceAndSign(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BalanceAndSignEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(BalanceAndSignEntity entity) {
                        // A null entity changes nothing: no preference writes, no broadcast, no
                        // view update.
                        if(entity != null){
                            //保存用户昵称
                            if(!TextUtils.isEmpty(entity.getRealName()) &&
                                    !entity.getRealName().equals(PrefKeys.realName.get(context))){
                                // Only writes when the name is non-empty and differs from the
                                // stored one, so an unchanged name costs no preference write.
                                PrefKeys.realName.put(entity.getRealName(), context);
                            }
                            //保存用户余额
                            PrefKeys.balance.put(LotteryHelper.formatOddsNoGrouping(entity.getBalance()), context);

                            // Posts the same formatted balance that was just saved, so any screen
                            // subscribed to StringHolder on EventBus updates without its own
                            // request.
                            StringHolder holder = new StringHolder();
                            holder.setValue(LotteryHelper.formatOddsNoGrouping(entity.getBalance()));
                            org.greenrobot.eventbus.EventBus.getDefault().post(holder);
                            // The view is updated last, after preferences and the broadcast
                            // already hold the new balance.
                            view.showBalanceAndSign(entity);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void loadServices() {
        // Unlike the other three calls this one sends only the base headers, with no user id.
        ApiClient.getInstance().getApi()
                .queryQrcodesAndServicer(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QrsAndServicesEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(QrsAndServicesEntity entity) {
                        // Only the servicer part of the combined entity is used; if it is missing
                        // the user gets a no-services toast instead of a view update.
                        if(entity != null && entity.getServicer() != null){
                            view.showServices(entity.getServicer());
                        }else {
                            ToastUtils.showCenteredToastResId(R.string.home_no_services_info, context);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void sign() {
        // Sends the sign-in request; the response body is empty, so success is the only signal.
        ApiClient.getInstance().getApi()
                .sign(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        // On success the view is asked to refresh, which is how the new sign-in
                        // state gets reloaded.
                        view.refreshAfterSign();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
