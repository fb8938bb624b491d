/*
 * Drives a trend screen in two steps: it loads the lottery list once, then loads trend menus for a
 * chosen lottery. setLotteryId comes before loadLotteries so that the list can be searched for
 * that id and its index stored. selectLottery, reloadMenu and selectMenu index into the cached
 * list, so it has to be loaded and hold that index. Menu replies are kept, and their first entry
 * goes to the view through showTrend. Requests run on an IO thread with results on the main
 * thread, and onDestroy cancels them and drops the view.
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
import com.cp99.tz01.lottery.entity.lottery.AllLotteryEntity;
import com.cp99.tz01.lottery.entity.request.AllLotteryReq;
import com.cp99.tz01.lottery.entity.request.TrendMenuReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendPresenterImpl implements TrendContract.TrendPresenter {

    private final Context context;
    private TrendContract.TrendView view;

    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Replaced only by a non-empty reply, so once filled it is reused by later loadLotteries
     * calls.
     */
    private List<AllLotteryEntity> lotteries;
    private List<TrendMenuEntity> menus;

    /**
     * Set by setLotteryId or selectLottery; loadMenu's callback reports this field to the view.
     */
    private String lotteryId;
    /**
     * Keeps its previous value, 0 at start, when the id is empty or matches no lottery.
     */
    private int lotteryIndex;
    private int menuIndex;

    public TrendPresenterImpl(Context context, @NonNull TrendContract.TrendView view) {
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
    public void setLotteryId(String id) {
        this.lotteryId = id;
    }

    @Override
    public void loadLotteries() {
        // Reuse the already loaded list when there is one
        if (lotteries != null && lotteries.size() > 0){
            // With a cached list the callback runs at once, before this method returns; on the
            // network path it comes later on the main thread.
            view.onLotteriesLoaded();
        }else{
            AllLotteryReq reqBean = new AllLotteryReq();
            ApiClient.getInstance().getApi().queryLottery(RequestHeaders.buildBaseHeaders(context), reqBean)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<List<AllLotteryEntity>>(context) {
                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(List<AllLotteryEntity> response) {
                            // A null reply shows nothing, not even a toast.
                            if (response != null){
                                if (response.size() > 0){
                                    lotteries = response;
                                    if (!TextUtils.isEmpty(lotteryId)) {
                                        // For lotteryId "B" and lotteries A, B, C the loop stops
                                        // at index 1.
                                        int index = 0;
                                        for (AllLotteryEntity ale : lotteries) {
                                            if (lotteryId.equals(ale.getLotteryId())) {
                                                lotteryIndex = index;
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    view.onLotteriesLoaded();
                                }else{
                                    ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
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
    }

    @Override
    public void selectLottery(int idx) {
        lotteryIndex = idx;
        // Updating both fields keeps later showTrend calls from loadMenu reporting the newly
        // chosen lottery.
        lotteryId = lotteries.get(lotteryIndex).getLotteryId();
    }

    @Override
    public int getLotteryIndex() {
        return lotteryIndex;
    }

    @Override
    public void reloadMenu() {
        // Takes the id from the cached list at the current index, not from the lotteryId field.
        loadMenu(lotteries.get(lotteryIndex).getLotteryId());
    }

    @Override
    public void loadMenu(String lotteryId) {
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
                        menus = response;
                        if (response != null && response.size() > 0){

                            menuIndex = 0;

                            // Reports the lotteryId field rather than the argument given to
                            // loadMenu; the two are the same when the call comes from reloadMenu
                            // after selectLottery.
                            view.showTrend(TrendPresenterImpl.this.lotteryId,response.get(menuIndex).getDisplayName(),response.get(menuIndex).getChildren());
                        }else{
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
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
    public List<AllLotteryEntity> getLotteries() {
        // A lazily created empty list still makes loadLotteries fetch, since only a non-empty list
        // counts as loaded.
        if (lotteries == null){
            lotteries = new ArrayList<>();
        }
        return lotteries;
    }

    @Override
    public List<TrendMenuEntity> getMenus() {
        if (menus == null){
            menus = new ArrayList<>();
        }
        return menus;
    }

    @Override
    public void selectMenu(int idx) {
        // The current index returns early, so the view is not refreshed for the menu it already
        // shows.
        if (idx == menuIndex){
            return;
        }
        if (menus != null && menus.size() > 0){
            menuIndex = idx;
            // Here the id comes from the cached lottery list at lotteryIndex, and the name and
            // children come from the stored menu at the new index.
            view.showTrend(lotteries.get(lotteryIndex).getLotteryId(),menus.get(menuIndex).getDisplayName(),menus.get(menuIndex).getChildren());
        }
    }
}
