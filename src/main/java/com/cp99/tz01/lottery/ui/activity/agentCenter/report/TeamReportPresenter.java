/*
 * Fetches agent team report data from the server and hands the result to the report view, or shows
 * a centered toast when nothing comes back or the call fails. loadReport only records a user id,
 * which a later loadProfitLossReport call sends in its request. Without that id the request falls
 * back to the user id kept in preferences. Both queries share one CompositeDisposable of live
 * requests, so onDestroy can cancel them before it drops the view reference.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.agent.TeamReportEntity;
import com.cp99.tz01.lottery.entity.request.TeamReportReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

/**
 * Of the lifecycle callbacks, only onDestroy does any work; the rest are left empty.
 */
public class TeamReportPresenter implements AgentReportContract.AgentReportPresenter{

    /**
     * Used for the saved user id, the request headers and every toast message.
     */
    private final Context context;
    private AgentReportContract.AgentReportView view;
    /**
     * Each request adds its Disposable here from onSubscribed, so one clear() call cancels all
     * requests still running.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Stays null until loadReport is called; loadProfitLossReport treats null or empty as "use the
     * saved user".
     */
    private String userId;

    public TeamReportPresenter(Context context, @NonNull AgentReportContract.AgentReportView view){
        this.context = context;
        this.view = view;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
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
        // Pending requests are cleared before the view is set to null, because a success callback
        // calls view.showTeamReport and would otherwise reach a view that is gone.
        compositeDisposable.clear();
        view = null;
    }

    @Override
    public void loadReport(String userId) {
        // Only stores the id and starts no request, so call this before loadProfitLossReport if
        // the report is for a different user.
        this.userId = userId;
    }

    @Override
    public void loadProfitLossReport(String gtBuyTime, String ltBuyTime) {
        TeamReportReq rptReq = new TeamReportReq();
        rptReq.setGtBuyTime(gtBuyTime);
        rptReq.setLtBuyTime(ltBuyTime);

        // An id passed through loadReport takes priority; if it is null or empty, the id stored
        // under PrefKeys.userId is sent instead.
        if(!TextUtils.isEmpty(userId)){
            rptReq.setUserId(userId);
        }else{
            rptReq.setUserId(PrefKeys.userId.get(context));
        }

        // The request runs on the IO scheduler, and its results come back on the Android main
        // thread, because the callbacks update the view and show toasts.
        ApiClient.getInstance().getApi().querySubuserOneReport(
                RequestHeaders.buildHeadersWithUserId(context),rptReq
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamReportEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(TeamReportEntity data) {
                        // A successful call with a null body still counts as "no data", and the
                        // user sees a toast instead of an empty report.
                        if(null != data){
                            view.showTeamReport(data);
                        }else{
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond,context);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A blank error message becomes the generic network-error string, so the
                        // user never sees an empty toast.
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showCenteredToastResId(R.string.network_error,context);
                        }else{
                            ToastUtils.showCenteredToast(error,context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void loadTeamReport(String gtBuyTime, String ltBuyTime) {
        // Unlike loadProfitLossReport, this request sets only the two time bounds and never uses
        // the stored userId. Its results go to the same showTeamReport and toast handling.
        TeamReportReq rptReq = new TeamReportReq();
        rptReq.setGtBuyTime(gtBuyTime);
        rptReq.setLtBuyTime(ltBuyTime);

        ApiClient.getInstance().getApi().querySubuserTeamReport(
                RequestHeaders.buildHeadersWithUserId(context),rptReq
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamReportEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(TeamReportEntity data) {
                        if(null != data){
                            view.showTeamReport(data);
                        }else{
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond,context);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if(TextUtils.isEmpty(error)){
                            ToastUtils.showCenteredToastResId(R.string.network_error,context);
                        }else{
                            ToastUtils.showCenteredToast(error,context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
