/*
 * Fetches a page of feedback entries from the API and hands it to the view on the main thread.
 * loadFeedback builds a request, runs it on the io scheduler and adds its subscription to a
 * CompositeDisposable shared with onDestroy. onDestroy clears that set and drops the view. A null
 * or empty response, and a failure, each show a centered toast. They still reach the view as an
 * empty list with the caller's loadMore flag, so the view hears back on every path.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackEntity;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackPEntity;
import com.cp99.tz01.lottery.entity.request.OpinionFeedbackReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpinionFeedbackPresenterImpl implements OpinionFeedbackContract.OpinionFeedbackPresenter {
    private final Context context;
    private OpinionFeedbackContract.OpinionFeedbackView view;
    /**
     * Collects the subscriptions passed to onSubscribed, so onDestroy can dispose requests still
     * running.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public OpinionFeedbackPresenterImpl(Context context, @NonNull OpinionFeedbackContract.OpinionFeedbackView view) {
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
        // Requests are disposed before the view is dropped, so pending results do not try to reach
        // a cleared view.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadFeedback(String stauts,int current, int size,String startTime,String endTime,final boolean loadMore) {
        OpinionFeedbackReq wallerDetailReq = new OpinionFeedbackReq();
        wallerDetailReq.setCurrent(current);
        wallerDetailReq.setSize(size);
        wallerDetailReq.setStauts(stauts);
        wallerDetailReq.setStartTime(startTime);
        wallerDetailReq.setEndTime(endTime);
        ApiClient.getInstance()
                .getApi()
                .queryCustomerFeedbackList(RequestHeaders.buildHeadersWithUserId(context),wallerDetailReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OpinionFeedbackPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Registered so onDestroy can dispose this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(OpinionFeedbackPEntity feedbackPEntity) {
                        // A null entity, a null list and a list of size zero are all treated as no
                        // data.
                        if(null == feedbackPEntity
                                ||null == feedbackPEntity.getUserFeedbackList()
                                || feedbackPEntity.getUserFeedbackList().size() <= 0   ){
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            // The view is still called, with a fresh empty list and the same
                            // loadMore flag as the request.
                            forwardEmptyList(loadMore);
                        }else{
                            forwardFeedbackList(feedbackPEntity.getUserFeedbackList(),loadMore);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A null or empty message falls back to the generic network error text;
                        // otherwise the server's message is shown as is.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        // A failure also reaches the view as an empty list, matching the no-data
                        // case.
                        forwardEmptyList(loadMore);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }




    /**
     * Uses the view field directly, so it must only run before onDestroy nulls it.
     */
    private void forwardFeedbackList(List<OpinionFeedbackEntity> feedbackList, boolean loadMore) {
        view.showFeedbackList(feedbackList,loadMore);
    }

    /**
     * A new list is built on each call, so the view never shares one empty instance across calls.
     */
    private void forwardEmptyList(boolean loadMore) {
        view.showFeedbackList(new ArrayList<OpinionFeedbackEntity>(),loadMore);
    }




}
