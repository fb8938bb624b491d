/*
 * Fetches one lottery's top-level trend menus on an IO thread and delivers them on the main
 * thread. It keeps the list and reports its first entry to the view. selectMenu later reports
 * another entry from the same stored list without a new request. Every subscription goes into one
 * composite, and onDestroy clears it and drops the view. The other lifecycle methods do nothing.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.entity.request.TrendMenuReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendMenuPresenterImpl implements TrendMenuContract.TrendMenuPresenter {

    private final Context context;
    private TrendMenuContract.TrendMenuView view;

    /**
     * Each request's subscription is added in onSubscribed, so onDestroy can cancel any that are
     * still pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Null until the first response or the first getMenus call.
     */
    private List<TrendMenuEntity> menus;

    /**
     * Starts at 0 and is reset to 0 on every successful load.
     */
    private int menuIndex;

    public TrendMenuPresenterImpl(Context context, @NonNull TrendMenuContract.TrendMenuView view) {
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
        view = null;
    }

    @Override
    public void loadMenus(String lotteryId) {
        TrendMenuReq reqBean = new TrendMenuReq();
        reqBean.setLotteryId(lotteryId);
        ApiClient.getInstance().getApi().queryTrendDisplays(RequestHeaders.buildBaseHeaders(context), reqBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<TrendMenuEntity>>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<TrendMenuEntity> response) {
                        // Stored before the check, so a null or empty reply replaces the earlier
                        // list.
                        menus = response;
                        if (response != null && response.size() > 0){

                            menuIndex = 0;

                            // For a reply of menus A, with children a1 and a2, and B, the view
                            // gets index 0, A's display name and the list [a1, a2].
                            view.showMenu(menuIndex,response.get(menuIndex).getDisplayName(),response.get(menuIndex).getChildren());
                        }else{
                            // On an empty reply the view is left unchanged and only a toast is
                            // shown.
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // With no message from the server, the generic network error string is
                        // shown instead.
                        if (TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        }else{
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public List<TrendMenuEntity> getMenus() {
        // Never returns null: before any load it creates an empty list, and a later successful
        // load replaces the field with the reply.
        if (menus == null){
            menus = new ArrayList<>();
        }
        return menus;
    }

    @Override
    public void selectMenu(int idx) {
        // Re-picking the current menu returns early, so the activity does not rebuild its pages.
        if (idx == menuIndex){
            return;
        }
        // Does nothing while no menus are loaded; otherwise the index is used as given.
        if (menus != null && menus.size() > 0){
            menuIndex = idx;
            view.showMenu(menuIndex,menus.get(menuIndex).getDisplayName(),menus.get(menuIndex).getChildren());
        }
    }
}
