/*
 * Fetches team report entries for a date range and user code and hands them to the view, padded to
 * a grid-friendly size. queryReports builds an AgencyReportReq and runs the API call on the io
 * scheduler. It delivers the outcome on the main thread: onSuccess pads and shows the list, and
 * onFailure shows a toast. Each subscription is collected in disposables, and onDestroy clears
 * them and drops the view. The other lifecycle callbacks do nothing.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.agent.AgencyReportEntity;
import com.cp99.tz01.lottery.entity.request.AgencyReportReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AgencyReportPresenter implements AgencyReportContract.BettingViewCallback {

    private AgencyReportContract.BettingView view;
    private final Context context;

    /**
     * Collects every in-flight request so onDestroy can dispose them together.
     */
    private CompositeDisposable disposables;
    public AgencyReportPresenter(Context context, @NonNull AgencyReportContract.BettingView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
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
        view = null;
    }

    @Override
    public void queryReports(String beginDate, String endDate, String userCode) {
        AgencyReportReq req = new AgencyReportReq();
        // The end date goes into the request's LtTime and the begin date into its GtTime; passing
        // them in the other order would send the range reversed.
        req.setLtTime(endDate);
        req.setGtTime(beginDate);
        req.setUserCode(userCode);
        ApiClient.getInstance().getApi()
                .queryTeamReport(RequestHeaders.buildHeadersWithUserId(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<AgencyReportEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registering here, before any result arrives, is what lets onDestroy
                        // cancel a request that is still running.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<AgencyReportEntity> data) {
                        // A null or empty result leaves the view untouched, so the previous grid
                        // stays on screen.
                        if (data!=null&&data.size()>0){
                            // pad with empty entries so the last grid row of three is complete
                            if (data.size()%3>0){
                                // For example, 7 entries give 7 % 3 = 1, so padding is 2 and the
                                // list grows to 9. The list is changed in place, so it must accept
                                // add.
                                int padding = 3 - data.size() % 3;
                                for (int i=0;i<padding;i++){
                                    data.add(new AgencyReportEntity());
                                }
                            }
                            view.showReports(data);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // An empty message falls back to the generic network error string.
                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(error, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }
}
