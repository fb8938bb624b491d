/*
 * Fetches one page of announcement entries from the API and hands the outcome to a NoticeView.
 * requestNotices builds the request body, runs the call on an IO thread and handles its callbacks
 * on the main thread, where each outcome goes through one of the three deliver methods. Failures
 * and null responses show a toast and still deliver an empty list, so the view is answered either
 * way; an empty first page goes to showEmpty instead. onDestroy disposes pending calls and drops
 * the view, and is the only lifecycle hook that does any work.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.entity.homepage.NoticePEntity;
import com.cp99.tz01.lottery.entity.request.NoticeReq2;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenterImpl implements NoticeContract.NoticePresenter {

    private final Context context;
    /**
     * Collects each call's Disposable through onSubscribed so onDestroy can cancel calls still in
     * flight.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private NoticeContract.NoticeView view;

    public NoticePresenterImpl(Context context, @NonNull NoticeContract.NoticeView view) {
        this.context = context;
        this.view = view;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle state) {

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
        // Disposing first keeps a late response from calling into the view after it is set to null
        // on the next line.
        compositeDisposable.clear();
        view = null;
    }

    /**
     * current and size go into the request body as given; refresh is not sent and only decides how
     * the result is delivered.
     */
    @Override
    public void requestNotices(String type, int current, int size, final boolean refresh) {
        NoticeReq2 body = new NoticeReq2();
        body.setType(type);
        body.setCurrent(current);
        body.setSize(size);
        // The request runs on Schedulers.io() and its callbacks on the Android main thread, so the
        // view is only touched from the UI thread.
        ApiClient.getInstance().getApi()
                .queryAnnounceEssayList(RequestHeaders.buildBaseHeaders(context), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NoticePEntity>(context) {

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        // An empty list is still delivered on failure, carrying the same refresh
                        // flag.
                        deliverEmptyResult(refresh);
                    }

                    @Override
                    public void onSuccess(NoticePEntity notices) {
                        if (notices != null) {
                            // Only an empty first page is reported as empty; an empty load-more page ends the list.
                            if (notices.getList().isEmpty() && !refresh) {
                                deliverEmpty();
                            } else {
                                deliverNotices(notices.getList(), refresh);
                            }
                        } else {
                            // A null body is treated like a failure: a toast, then an empty list.
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            deliverEmptyResult(refresh);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private void deliverNotices(List<NoticeEntity> list, boolean refresh) {
        view.showQuestions(list, refresh);
    }

    private void deliverEmpty() {
        view.showEmpty();
    }

    /**
     * Sends a new empty list rather than calling showEmpty and keeps the refresh flag, so the view
     * can tell which kind of load ended.
     */
    private void deliverEmptyResult(boolean refresh) {
        view.showQuestions(new ArrayList<NoticeEntity>(), refresh);
    }
}
