/*
 * Fetches one page of the signed-in user's messages and hands the result to a UserNoticeView.
 * requestNotices first checks for a stored user id; without one it only shows a login toast and
 * returns without calling the view. Otherwise it sends the page number and size with user-id
 * headers, runs the call on an IO thread and answers on the main thread through the deliver
 * methods. Failures and null bodies show a toast and still deliver an empty list, while an empty
 * first page goes to showEmpty. onDestroy disposes pending calls and drops the view.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.UserNoticeEntity;
import com.cp99.tz01.lottery.entity.homepage.UserNoticePEntity;
import com.cp99.tz01.lottery.entity.request.NoticeReq3;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserNoticePresenterImpl implements UserNoticeContract.UserNoticePresenter {

    private final Context context;
    /**
     * Holds each call's Disposable, added in onSubscribed, so onDestroy can clear them.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private UserNoticeContract.UserNoticeView view;

    public UserNoticePresenterImpl(Context context, @NonNull UserNoticeContract.UserNoticeView view) {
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
        // Disposing first keeps late responses away from the view, which is set to null next.
        compositeDisposable.clear();
        view = null;
    }

    @Override
    public void requestNotices(String type, int current, int size, final boolean refresh) {
        // With no stored user id, nothing is sent and the view gets no callback.
        if (PrefKeys.userId.get(context).isEmpty()) {
            ToastUtils.showCenteredToastResId(R.string.please_login, context);
            return;
        }
        // current and size go into the body as given; refresh stays local and only decides how the
        // result is delivered.
        NoticeReq3 body = new NoticeReq3();
        body.setCurrent(current);
        body.setSize(size);
        // Headers are built with the user id; the call runs on Schedulers.io() and its callbacks
        // on the main thread.
        ApiClient.getInstance().getApi()
                .queryUserMessage(RequestHeaders.buildHeadersWithUserId(context), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserNoticePEntity>(context) {

                    @Override
                    public void onFailure(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                        // Example: a failed load-more (refresh true) delivers an empty list, so
                        // UserNoticeActivity sets noMoreData and steps page back by one.
                        deliverEmptyResult(refresh);
                    }

                    @Override
                    public void onSuccess(UserNoticePEntity notices) {
                        if (notices != null) {
                            // Only an empty first page is reported as empty; an empty load-more page ends the list.
                            if (notices.getMessageList().isEmpty() && !refresh) {
                                deliverEmpty();
                            } else {
                                deliverNotices(notices.getMessageList(), refresh);
                            }
                        } else {
                            // A null body is handled like a failure: a toast, then an empty list
                            // with the same refresh flag.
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


    private void deliverNotices(List<UserNoticeEntity> list, boolean refresh) {
        view.showNotices(list, refresh);
    }

    private void deliverEmpty() {
        view.showEmpty();
    }

    /**
     * Sends a new empty list rather than calling showEmpty, so the view still clears its loading
     * state and applies its short-page handling.
     */
    private void deliverEmptyResult(boolean refresh) {
        view.showNotices(new ArrayList<UserNoticeEntity>(), refresh);
    }
}
