/*
 * Presenter for the promotion detail screen, issuing two network calls and pushing their results
 * to the view on the main thread. loadDetail fetches a promotion by resource id and hands a
 * non-null result to showDetail. confirmPrize claims a prize, asks the view to reload, and
 * publishes the new balance through preferences and an EventBus post. Every subscription goes into
 * one CompositeDisposable, which onDestroy clears before nulling the view.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.entity.homepage.ActivityPrizeEntity;
import com.cp99.tz01.lottery.entity.homepage.PromotionDetailEntity;
import com.cp99.tz01.lottery.entity.request.ActivityPrizeReq;
import com.cp99.tz01.lottery.entity.request.PromotionDetailReq;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailContract.PromotionDetailPresenter;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailContract.PromotionDetailView;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.Map;

public class PromotionDetailPresenterImpl implements PromotionDetailPresenter {

    private final Context context;
    private PromotionDetailView view;
    /**
     * Collects each request's Disposable so that onDestroy can cancel all pending calls at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public PromotionDetailPresenterImpl(Context context, @NonNull PromotionDetailView view) {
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

    /**
     * Disposing first stops pending callbacks, since they dereference view, which is nulled on the
     * next line.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }


    @Override
    public void loadDetail(String resourceId) {

        PromotionDetailReq req = new PromotionDetailReq();
        req.setResourceId(resourceId);
        // logged-in users send the token headers
        Map<String, String> headers;
        // A stored token means a logged-in user, so the user-id headers are sent, and without one
        // only base headers go out.
        if (!TextUtils.isEmpty(PrefKeys.token.get(context))) {
            headers = RequestHeaders.buildHeadersWithUserId(context);
        } else {
            headers = RequestHeaders.buildBaseHeaders(context);
        }
        // The request runs on the io scheduler and its callbacks are delivered on the Android main
        // thread, so the view can be touched directly.
        ApiClient.getInstance().getApi().queryDiscountActivityById(headers, req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PromotionDetailEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PromotionDetailEntity detail) {
                        // A null body is ignored without any message to the user.
                        if (detail != null) {
                            view.showDetail(detail);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // An empty error string falls back to the generic network-error resource,
                        // and otherwise the server's text is shown.
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void confirmPrize(String availableId) {
        ActivityPrizeReq req = new ActivityPrizeReq();
        req.setAvailableId(availableId);
        // Unlike loadDetail, this always sends user-id headers, whether or not a token is stored.
        ApiClient.getInstance().getApi().confirmActivityPrize(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ActivityPrizeEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ActivityPrizeEntity detail) {
                        if (detail != null) {
                            // The view refetches the detail, which lets it show the updated state
                            // after the claim.
                            view.reloadDetail();

                            // The returned balance is formatted without grouping separators, and
                            // this same string is both saved and broadcast.
                            String formatOdds = LotteryHelper.formatOddsNoGrouping(detail.getBalance());

                            StringHolder balance = new StringHolder();
                            balance.setValue(formatOdds);

                            // The null check only guards the preference write, and the EventBus
                            // post below still runs when context is null.
                            if (null != context) {
                                PrefKeys.balance.put(formatOdds, context);
                            }

                            // Subscribers listening for StringHolder on the default bus receive
                            // the new balance string.
                            org.greenrobot.eventbus.EventBus.getDefault().post(balance);

                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }
}
