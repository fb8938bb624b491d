/*
 * Loads help-center content in two chained requests: the guides first, then a page of questions.
 * Each result is pushed to the view as an ArrayList. Both requests run on the IO scheduler,
 * deliver their callbacks on the main thread, and register their subscriptions in one
 * CompositeDisposable that onDestroy clears. The question request starts only from the guide
 * request's success callback, so a failed or null guide response means no question list at all.
 * Failures show the server's message, or a generic network-error text when the message is empty.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionPEntity;
import com.cp99.tz01.lottery.entity.request.HelpGuideReq;
import com.cp99.tz01.lottery.entity.request.HelpQuestionReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** 帮助中心实现类 */

public class HelpCenterPresenterImpl implements HelpCenterContract.HelpCenterPresenter {

    private HelpCenterContract.HelpCenterView view;
    private final Context context;
    /**
     * Shared by both requests, so one clear in onDestroy cancels whichever of them is still
     * pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public HelpCenterPresenterImpl(Context context, @NonNull HelpCenterContract.HelpCenterView view) {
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
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadHelpData() {
        HelpGuideReq req = new HelpGuideReq();
        // The same fixed id is sent on every load, so the guide list does not depend on any input
        // from the screen.
        req.setId("3");

        // Headers are rebuilt from the context on each call. Callbacks below run on the main
        // thread, where fragments and toasts can be used.
        ApiClient.getInstance().getApi().queryHelpGuideById(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<HelpGuideEntity>>(context) {
                    @Override
                    public void onFailure(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<HelpGuideEntity> response) {
                        // Only null is filtered out here. An empty list still reaches the view as
                        // an empty guide fragment, and it still triggers the question load.
                        if (response != null) {
                            view.showGuides(new ArrayList<>(response));

                            // Starting the question load only after showGuides keeps the question
                            // fragment after the guide fragment in the container.
                            loadQuestions();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Second step of loadHelpData, reached only after a non-null guide response has been shown.
     */
    private void loadQuestions() {
        HelpQuestionReq req = new HelpQuestionReq();
        // The same fixed type and paging values are sent on every load, and the list in the
        // response is shown as it comes.
        req.setType("05");
        req.setCurrent(0);
        req.setSize(5);

        ApiClient.getInstance().getApi().queryAdvisoryEssayList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HelpQuestionPEntity>(context) {
                    @Override
                    public void onFailure(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Registered in the shared container, so this request is cancelled too if
                        // the screen is destroyed while it is running.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HelpQuestionPEntity response) {
                        // A null response, a null list or an empty list all leave the screen
                        // without a question fragment and show no message.
                        if (response != null && response.getList() != null && response.getList().size() > 0) {
                            // The list is copied into an ArrayList because the view puts it into a
                            // Bundle as a parcelable ArrayList.
                            view.showQuestions(new ArrayList<>(response.getList()));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
