/*
 * Presenter for the promotion list, loading pages of promotions and passing them to the view on
 * the main thread. Each request sends the page number and size along with a fixed front-end type.
 * A success with a body passes its list through, while a null body or a failure delivers an empty
 * list. The append flag is passed through unchanged in every case, so the view decides whether to
 * add or replace. Subscriptions are cancelled in onDestroy before the view is nulled.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.PromotionEntity;
import com.cp99.tz01.lottery.entity.homepage.PromotionPEntity;
import com.cp99.tz01.lottery.entity.request.PromotionReq;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionListContract.PromotionListPresenter;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionListContract.PromotionListView;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionListPresenterImpl implements PromotionListPresenter {

    private final Context context;
    private PromotionListView view;
    /**
     * Holds every list request's subscription so that onDestroy can dispose them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;


    public PromotionListPresenterImpl(Context context, @NonNull PromotionListView view) {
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
     * Clearing first cancels in-flight requests, so no callback reaches the view after it is set
     * to null.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }


    @Override
    public void loadPromotions(int currentPage, int size, boolean append) {

        PromotionReq req = new PromotionReq();
        // The list query carries a fixed "android" front type plus paging values, and uses base
        // headers with no user id.
        req.setFrontType("android");
        req.setCurrent(currentPage);
        req.setSize(size);

        ApiClient.getInstance().getApi().queryDiscountActivityList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PromotionPEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PromotionPEntity promotionPEntity) {
                        if (promotionPEntity != null) {
                            // getList() is passed on as-is, so the view receives whatever list the
                            // body holds, including null.
                            dispatchResult(promotionPEntity.getList(), append);
                        } else {
                            dispatchEmpty(append);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                        // A failure still calls the view with an empty list and the same append
                        // flag, so the list screen always gets a callback.
                        dispatchEmpty(append);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void dispatchResult(List<PromotionEntity> promotions, boolean append) {
        view.showPromotions(promotions, append);
    }

    /**
     * A new empty list is made on each call, so the view can modify it without affecting later
     * calls.
     */
    private void dispatchEmpty(boolean append) {
        view.showPromotions(new ArrayList<PromotionEntity>(), append);
    }
}
