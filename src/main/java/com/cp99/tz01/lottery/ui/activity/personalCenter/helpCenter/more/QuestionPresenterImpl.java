/*
 * Fetches one page of help questions from the API on an IO thread and hands the result to the view
 * on the main thread. Each subscription is added to a composite disposable, so onDestroy can
 * dispose requests still running and then drop the view. A non-empty response is passed on as is.
 * An empty response or a failure shows a centered toast and delivers an empty list, so the view
 * also resets its flags in those cases.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionPEntity;
import com.cp99.tz01.lottery.entity.request.HelpQuestionReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionPresenterImpl implements QuestionContract.QuestionPresenter {

    private final Context context;
    private QuestionContract.QuestionView view;
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * The context is used for request headers, toasts and the subscriber; the view receives every
     * result.
     */
    public QuestionPresenterImpl(Context context, @NonNull QuestionContract.QuestionView asd) {
        this.context = context;
        this.view = asd;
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
        // Clearing disposes every request registered through onSubscribed before the view
        // reference is dropped.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadQuestions(int page, int rows, final boolean append) {
        HelpQuestionReq req = new HelpQuestionReq();
        // The request carries a fixed type code plus page as current and rows as size.
        req.setType("05");
        req.setCurrent(page);
        req.setSize(rows);
        ApiClient.getInstance().getApi().queryAdvisoryEssayList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HelpQuestionPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(HelpQuestionPEntity ms) {
                        // A null entity, a null list and an empty list all take the else branch.
                        if (ms != null && ms.getList() != null && ms.getList().size() > 0) {
                            deliverQuestions(ms.getList(), append);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            deliverEmpty(append);
                        }
                    }

                    @Override
                    public void onFailure(String ms) {
                        // A blank failure message falls back to the generic network-error string;
                        // otherwise the server's text is shown.
                        if (TextUtils.isEmpty(ms)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(ms, context);
                        }
                        deliverEmpty(append);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void deliverQuestions(List<HelpQuestionEntity> data, boolean append) {
        view.showQuestions(data, append);
    }

    private void deliverEmpty(boolean append) {
        // A new empty list has size 0, below 20, so the view marks noMoreData and, when appending,
        // steps its page back.
        view.showQuestions(new ArrayList<HelpQuestionEntity>(), append);
    }
}
