/*
 * Loads the user's bank cards from ApiClient on the io scheduler and hands them to the view on the
 * main thread. onCreate starts the first load, and the activity can call loadBankCards again
 * later. Each request's Disposable goes into one CompositeDisposable, which onDestroy clears
 * before dropping the view. A response with a list is passed on, one without a list becomes
 * showBankCards(null), and a null response or a failure only shows a toast.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankPEntity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

public class MyBankCardPresenterImpl implements MyBankCardContract.MyBankCardPresenter {

    private final Context context;
    private MyBankCardContract.MyBankCardView view;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public MyBankCardPresenterImpl(Context context, @NonNull MyBankCardContract.MyBankCardView view) {
        this.context = context;
        this.view = view;

        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loading here makes the list fill without user action; the other hooks do nothing.
        loadBankCards();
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
        // Disposing pending loads first keeps onSuccess from reaching publishBankCards after view
        // is nulled.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void loadBankCards() {
        ApiClient.getInstance()
                .getApi()
                .queryLotUserBankInfo(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBankPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(UserBankPEntity userBankPEntity) {
                        // There are three outcomes. A null entity shows the no_data_respond toast
                        // and leaves the view untouched. A null list goes through showNoBankCards.
                        // Any other list, even an empty one, goes to publishBankCards, and the
                        // view treats empty like null.
                        if (userBankPEntity != null) {
                            if (userBankPEntity.getLotUserBankList() != null) {
                                publishBankCards(userBankPEntity.getLotUserBankList());
                            } else {
                                showNoBankCards();
                            }
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // A null or empty message falls back to the network_error string; the view
                        // is not told, so what it shows stays unchanged.
                        if (TextUtils.isEmpty(errorMessage)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void publishBankCards(List<UserBankEntity> lotUserBankList){
        view.showBankCards(lotUserBankList);
    }

    private void showNoBankCards(){
        // null is the view's signal for no cards, which it shows as the add-card row.
        view.showBankCards(null);
    }
}
