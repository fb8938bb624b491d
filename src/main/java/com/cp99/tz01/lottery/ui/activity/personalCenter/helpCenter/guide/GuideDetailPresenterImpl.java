/*
 * Fetches the guide entries matching a topic name and pushes them to the view. loadDetail sends
 * the request on an IO thread and delivers its callbacks on the main thread. Each subscription is
 * kept in a CompositeDisposable, and onDestroy clears it before dropping the view reference. The
 * other lifecycle hooks do nothing.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.helpCenter.GuideDetailEntity;
import com.cp99.tz01.lottery.entity.request.GuideDetailReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

/** 新手指引实现类 */

public class GuideDetailPresenterImpl implements GuideDetailContract.GuideDetailPresenter {

    private GuideDetailContract.GuideDetailView view;
    private final Context context;
    /**
     * Holds the in-flight requests so that onDestroy can cancel them together. clear() disposes
     * them but leaves the container usable.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public GuideDetailPresenterImpl(Context context, @NonNull GuideDetailContract.GuideDetailView view) {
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
        // Disposing pending requests before nulling view keeps their success callbacks from
        // reaching the released view.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void loadDetail(String name) {
        GuideDetailReq req = new GuideDetailReq();
        req.setName(name);

        // Headers are rebuilt from the context on each call. subscribeOn moves the network call to
        // the IO pool, while observeOn runs every callback below on the main thread, where the
        // view and toasts can be touched.
        ApiClient.getInstance().getApi().queryHelpGuideByName(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<GuideDetailEntity>>(context) {
                    @Override
                    public void onFailure(String msg) {
                        // A null or empty message falls back to the generic network-error string.
                        // Otherwise the server's own text is shown.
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
                    public void onSuccess(List<GuideDetailEntity> response) {
                        // Only a non-empty list reaches the view. Null and an empty list both show
                        // the no-data toast and leave the current list unchanged.
                        if (response != null && response.size() >0) {
                            view.showGuides(response);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
