/*
 * Fetches the lottery type rule list once, when the activity's onCreate reaches this presenter,
 * and passes it to the view's showRules. The request runs on the io scheduler and its callbacks on
 * the main thread. Each subscription is kept in the composite so onDestroy can cancel it before
 * dropping the view. A missing response or list, and any failure, both end with an empty list, so
 * the view is cleared rather than left as it was.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.RuleEntity;
import com.cp99.tz01.lottery.entity.homepage.RulePEntity;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GameRulePresenterImpl implements GameRuleContract.GameRulePresenter {

    private final Context context;
    private GameRuleContract.GameRuleView view;
    /**
     * Holds pending requests so onDestroy can dispose them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public GameRulePresenterImpl(Context context, @NonNull GameRuleContract.GameRuleView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fetchRules();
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
        // Disposing before the view is nulled keeps a late result from reaching a null view.
        disposables.clear();
        this.view = null;
    }

    private void fetchRules() {

        ApiClient.getInstance().getApi()
                .queryLotteryTypeRuleList(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RulePEntity>(context) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RulePEntity rulePEntity) {
                        // A null body or null list is treated as no rules, which clears any tabs
                        // already shown.
                        if (rulePEntity != null && rulePEntity.getLotteryTypeRuleList() != null)
                            applyRules(rulePEntity.getLotteryTypeRuleList());
                        else
                            clearRules();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The server message is shown when present, otherwise the generic network
                        // error string; the tabs are then emptied.
                        if (TextUtils.isEmpty(errMsg))
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        else
                            ToastUtils.showCenteredToast(errMsg, context);

                        clearRules();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void applyRules(List<RuleEntity> rules) {
        view.showRules(rules);
    }

    private void clearRules() {
        view.showRules(new ArrayList<>());
    }

}
