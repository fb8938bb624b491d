/*
 * Loads draw-history pages from the API and hands them to the view on the main thread. loadPage
 * always reports back: real data when the response has a lottery, otherwise an empty entity with a
 * null list, with a toast first on failure. loadPageSilently passes on only successful responses
 * that contain a lottery. Every subscription is added to one CompositeDisposable, which onDestroy
 * clears together with the view reference.
 */
package com.cp99.tz01.lottery.ui.activity.lottery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizeItemEntity;
import com.cp99.tz01.lottery.entity.lottery.PrizeItemPEntity;
import com.cp99.tz01.lottery.entity.request.LotteryReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

/**
 * 彩种开奖记录
 */

public class LotteryItemPresenter implements LotteryItemContract.Presenter {

    /**
     * Set to null in onDestroy; callbacks stop reaching it only because clearing the disposables
     * cancels them.
     */
    private LotteryItemContract.DataView view;
    private final Context context;
    /**
     * Holds every request's subscription so that onDestroy can cancel them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public LotteryItemPresenter(Context context, @NonNull LotteryItemContract.DataView view) {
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
        // clear disposes what was added but leaves the container usable for later additions.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadPage(String lotteryId, int pageNum, int pageSize, final boolean isLoadMore) {
        LotteryReq req = new LotteryReq();
        req.setLotteryId(lotteryId);
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);

        ApiClient.getInstance().getApi()
                .queryPrizeHistoryList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PrizeItemPEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(PrizeItemPEntity prizeItemPEntity) {
                        // showData reads the header without a null check, so a response without a
                        // lottery is sent as an empty entity instead of null.
                        if (null != prizeItemPEntity && null != prizeItemPEntity.getLottery()) {
                            dispatchResult(prizeItemPEntity.getLottery(),
                                    prizeItemPEntity.getPrizeHistoryList(), isLoadMore);
                        } else {
                            dispatchEmpty(isLoadMore);
                        }
                    }

                    @Override
                    public void onFailure(String codeInfo) {
                        // An empty message falls back to the generic network-error string;
                        // otherwise the server text is shown.
                        if (TextUtils.isEmpty(codeInfo)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(codeInfo, context);
                        }
                        // Still reports to the view, so the activity clears its loading flags and,
                        // for a load-more, steps pageNum back.
                        dispatchEmpty(isLoadMore);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void dispatchResult(PrizeItemEntity lottery,
                                List<LotteryHistotryEntity> prizeHistoryList, boolean isLoadMore) {
        view.showData(lottery, prizeHistoryList, isLoadMore);
    }

    /**
     * The null list makes showData clear the rows, or step back pageNum for a load-more.
     */
    private void dispatchEmpty(boolean isLoadMore) {
        view.showData(new PrizeItemEntity(), null, isLoadMore);
    }

    @Override
    public void loadPageSilently(String lotteryId, int pageNum, int pageSize, final boolean isLoadMore) {
        LotteryReq req = new LotteryReq();
        req.setLotteryId(lotteryId);
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);

        ApiClient.getInstance().getApi()
                .queryPrizeHistoryList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PrizeItemPEntity>(context, false, false) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(PrizeItemPEntity prizeItemPEntity) {
                        // A response without a lottery is dropped, so the list and the activity's
                        // flags stay as they were.
                        if (null != prizeItemPEntity && null != prizeItemPEntity.getLottery()) {
                            dispatchResult(prizeItemPEntity.getLottery(),
                                    prizeItemPEntity.getPrizeHistoryList(), isLoadMore);
                        }
                    }

                    // Failures are ignored: there is no toast and no call to the view.
                    @Override
                    public void onFailure(String codeInfo) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
