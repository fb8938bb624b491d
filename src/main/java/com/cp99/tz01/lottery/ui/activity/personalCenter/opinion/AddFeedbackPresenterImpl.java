/*
 * Sends a new feedback item to the server for the add-feedback screen and tells the view when it
 * has been stored. submit builds a request from the title and content, then calls the API with
 * user-id headers built from the context. The call runs on an I/O thread and its outcome is
 * delivered on the main thread. Each subscription is kept in a shared composite, so onDestroy can
 * dispose pending calls before dropping the view.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.request.OpinionAddReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

public class AddFeedbackPresenterImpl implements FeedbackContract.AddFeedbackPresenter {

    private FeedbackContract.AddFeedbackView view;
    /**
     * Holds every in-flight submission; it is cleared only in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private final Context context;

    public AddFeedbackPresenterImpl(Context context, @NonNull FeedbackContract.AddFeedbackView view) {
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
        // Clearing disposes the pending requests so their callbacks do not run after the screen is
        // gone; only after that is the view reference dropped.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void submit(String title, String content) {
        OpinionAddReq request = new OpinionAddReq();
        request.setTitle(title);
        request.setContent(content);

        ApiClient.getInstance().getApi().addCustomerFeedback(RequestHeaders.buildHeadersWithUserId(context), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Registering here, at subscribe time, is what lets onDestroy cancel a
                        // request that has not finished yet.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network-error string;
                        // otherwise the server's text is shown centred.
                        if (TextUtils.isEmpty(msg)){
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onSuccess(EmptyEntity data) {
                        // A failure leaves the screen open so the user can retry; only success
                        // reaches the view.
                        view.onFeedbackAdded();
                    }
                });
    }
}
