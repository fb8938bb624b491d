package com.cp99.tz01.lottery.ui.activity.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.UserPrefs;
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
    private io.a.b.a_2 disposables;

    public PromotionDetailPresenterImpl(Context context, @NonNull PromotionDetailView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.a.b.a_2();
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
        disposables.a();
        view = null;
    }


    @Override
    public void loadDetail(String resourceId) {

        PromotionDetailReq req = new PromotionDetailReq();
        req.setResourceId(resourceId);
        // logged-in users send the token headers
        Map<String, String> headers;
        if (!TextUtils.isEmpty(UserPrefs.Token.get(context))) {
            headers = RequestHeaders.getTokenHeaders(context);
        } else {
            headers = RequestHeaders.getPublicHeaders(context);
        }
        ApiClient.getInstance().getApi().getPromotionDetail(headers, req)
                .subscribeOn(io.a.i.a_2.b())
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(new ApiSubscriber<PromotionDetailEntity>(context) {

                    @Override
                    public void onSubscribed(io.a.b.b_2 d) {
                        disposables.a(d);
                    }

                    @Override
                    public void onSuccess(PromotionDetailEntity detail) {
                        if (detail != null) {
                            view.showDetail(detail);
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

    @Override
    public void confirmPrize(String availableId) {
        ActivityPrizeReq req = new ActivityPrizeReq();
        req.setAvailableId(availableId);
        ApiClient.getInstance().getApi().confirmActivityPrize(RequestHeaders.getUserHeaders(context), req)
                .subscribeOn(io.a.i.a_2.b())
                .observeOn(io.a.a.b.a_2.a())
                .subscribe(new ApiSubscriber<ActivityPrizeEntity>(context) {

                    @Override
                    public void onSubscribed(io.a.b.b_2 d) {
                        disposables.a(d);
                    }

                    @Override
                    public void onSuccess(ActivityPrizeEntity detail) {
                        if (detail != null) {
                            view.reloadDetail();

                            String formatOdds = LotteryHelper.formatOddsNoGrouping(detail.getBalance());

                            StringHolder balance = new StringHolder();
                            balance.setValue(formatOdds);

                            if (null != context) {
                                UserPrefs.Balance.save(formatOdds, context);
                            }

                            org.greenrobot.eventbus.c_2.a().d(balance);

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
