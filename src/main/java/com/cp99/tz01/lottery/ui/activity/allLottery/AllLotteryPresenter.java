/*
 * Fetches lottery groups from the server and pads each group's lottery list to whole rows of
 * three. loadLotteryTypes subscribes on the IO scheduler and delivers on the main thread. Each
 * subscription goes into a shared CompositeDisposable, which onDestroy clears before nulling the
 * view. A successful response goes to view.showLotteryTypes, and a failure shows a centered toast.
 * The other lifecycle hooks are empty.
 */
package com.cp99.tz01.lottery.ui.activity.allLottery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;
import com.cp99.tz01.lottery.entity.request.LotteryListReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

public class AllLotteryPresenter implements AllLotteryContract.Presenter {
    private final Context context;
    private AllLotteryContract.View2 view;
    /**
     * Holds every request subscription; clear in onDestroy disposes them but leaves the container
     * usable for later adds.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public AllLotteryPresenter(Context context, @NonNull AllLotteryContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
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
        // Clearing first disposes pending callbacks, so none can run against the null view set
        // next.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadLotteryTypes() {
        LotteryListReq lotteryListReq = new LotteryListReq();
        lotteryListReq.setLotteryType("");
        ApiClient.getInstance()
                .getApi()
                .queryLotteryList(RequestHeaders.buildBaseHeaders(context),
                        lotteryListReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BuyLotteryEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Registers the request as soon as it starts, so onDestroy can cancel it
                        // even before a response arrives.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(BuyLotteryEntity buyLottery) {
                        // A null response body is ignored; a null or empty type list is passed on,
                        // and showLotteryTypes tolerates it.
                        if (buyLottery != null) {
                            view.showLotteryTypes(buyLottery.getLotteryTypeList());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String error) {
                        // A null or empty message falls back to the generic network error string;
                        // otherwise the server's text is shown as is.
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }


                });
    }

    @Override
    public void padLotteryRows(List<LotteryTypeEntity> cacheLotteryType) {
        // fill each type's list up to a multiple of three with empty entries
        if (cacheLotteryType != null && cacheLotteryType.size() > 0) {
            for (LotteryTypeEntity entity : cacheLotteryType) {
                if (entity.getLotteryList().size() % 3 ==1) {
                    entity.getLotteryList().add(new BuyLotteryDetailEntity());
                    entity.getLotteryList().add(new BuyLotteryDetailEntity());
                } else if (entity.getLotteryList().size() % 3 == 2) {
                    entity.getLotteryList().add(new BuyLotteryDetailEntity());
                }
            }
        }
    }
}
