/*
 * Fetches trend data for a lottery and display id and reshapes its columns before handing it to
 * the view. The head keeps only its first normal column and moves the other normal headers in
 * front of the content headers. In each body row, every normal value after the first becomes a
 * content cell placed before the row's existing cells, so rows line up with the head. A missing
 * body list or a failed call shows a toast and does not call the view. Subscriptions are collected
 * and disposed in onDestroy, which also drops the view.
 */
package com.cp99.tz01.lottery.ui.fragment.trend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.betting.TrendBodyEntity;
import com.cp99.tz01.lottery.entity.betting.TrendBodyPEntity;
import com.cp99.tz01.lottery.entity.betting.TrendEntity;
import com.cp99.tz01.lottery.entity.request.TrendReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrendPresenter implements TrendContract.Presenter {

    private final Context context;
    private TrendContract.View2 view;
    private CompositeDisposable disposables;



    public TrendPresenter(Context context, @NonNull TrendContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();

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
        // Disposing before nulling the view keeps a late response from reaching a view that is
        // gone.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void loadTrend(String lottoId, String displayId) {
        TrendReq req = new TrendReq();
        req.setLotteryId(lottoId);
        req.setDisplayId(displayId);
        ApiClient.getInstance().getApi().queryTrend(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TrendEntity>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrendEntity data) {
                        // With no body rows there is nothing to draw, so only a toast is shown and
                        // the view is not called.
                        if (data == null || data.getBodyList() == null) {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            return;
                        }
                        // keep only the first normal column in the head and move the rest in front of the content columns
                        if (data.getHead() != null && data.getHead().getNormal() != null && data.getHead().getNormal().size() > 1) {
                            // A copy: content below is a view on the same list, and adding to it
                            // would make a view of the first column unusable.
                            List<String> normal = new ArrayList<>(data.getHead().getNormal().subList(0, 1));
                            // content is a subList view of the head's original normal list, so
                            // addAll also grows that backing list. For example, normal [A, B, C]
                            // with content [x, y] becomes normal [A] and content [B, C, x, y].
                            List<String> content = data.getHead().getNormal().subList(1, data.getHead().getNormal().size());
                            content.addAll(data.getHead().getContent());
                            data.getHead().setNormal(normal);
                            data.getHead().setContent(content);
                            if (data.getBodyList() != null) {
                                for (TrendBodyPEntity bodyPEntity : data.getBodyList()) {
                                    // Rows with zero or one normal value stay as they are. Longer
                                    // rows get every normal value after the first as a content
                                    // cell ahead of their own cells; for example, normal [1, 5, 7]
                                    // with content [c] gives content [5, 7, c], while the row's
                                    // normal list itself is not shortened.
                                    if (bodyPEntity.getNormal() !=null && bodyPEntity.getNormal().size() > 1) {
                                        List<String> normalValue = bodyPEntity.getNormal().subList(1, bodyPEntity.getNormal().size());
                                        List<TrendBodyEntity> trendBodyEntityList = new ArrayList<>();
                                        for (String value : normalValue) {
                                            TrendBodyEntity trendBodyEntity = new TrendBodyEntity();
                                            trendBodyEntity.setValue(value);
                                            trendBodyEntityList.add(trendBodyEntity);
                                        }
                                        trendBodyEntityList.addAll(bodyPEntity.getContent());
                                        bodyPEntity.setContent(trendBodyEntityList);
                                    }
                                }
                            }

                        }
                        // Also reached when the head has at most one normal column, in which case
                        // the data goes to the view unchanged.
                        view.showTrend(data.getConfig(), data.getHead(), data.getBodyList(), data.getCalculateList());

                    }

                    @Override
                    public void onFailure(String msg) {
                        // An empty message falls back to the generic network error text.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(msg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
