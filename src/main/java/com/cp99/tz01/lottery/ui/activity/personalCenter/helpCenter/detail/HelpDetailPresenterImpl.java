/*
 * Loads one help article by id and hands it to the view's showDetail. Nothing starts in onCreate;
 * the activity calls loadDetail itself, which sends the id in a request body on the io scheduler
 * and receives the result on the main thread. Each subscription joins the composite, so onDestroy
 * disposes pending requests before dropping the view. Errors and empty results only show a toast
 * and leave the screen as it was.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.entity.request.HelpGuideReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

public class HelpDetailPresenterImpl implements HelpDetailContract.HelpDetailPresenter {

    private final Context context;
    private HelpDetailContract.HelpDetailView view;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public HelpDetailPresenterImpl(Context context, @NonNull HelpDetailContract.HelpDetailView view) {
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
        // Disposing first keeps a result that arrives later from reaching the nulled view.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadDetail(String id) {
        // The id goes into the request object as given, null included.
        HelpGuideReq req = new HelpGuideReq();
        req.setId(id);

        ApiClient.getInstance().getApi()
                .queryAdvisoryEssayById(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HelpQuestionEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HelpQuestionEntity helpQuestionEntity) {
                        // A null entity is reported with the no-data toast instead of being passed
                        // to the view.
                        if (helpQuestionEntity != null)
                            view.showDetail(helpQuestionEntity);
                        else
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // A server message is shown as is; an empty one falls back to the generic
                        // network error string.
                        if (TextUtils.isEmpty(errMsg))
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        else
                            ToastUtils.showCenteredToast(errMsg, context);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
