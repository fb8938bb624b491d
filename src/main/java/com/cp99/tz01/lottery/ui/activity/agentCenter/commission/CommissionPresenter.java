/*
 * Fetches one page of sub-user rebate records for a date range and hands the result to an
 * AgentCommissionContract.View2. requestCommissions builds the request and runs it on an IO
 * thread. Results come back on the main thread. Each subscription is added to compositeDisposable,
 * which onDestroy clears before dropping the view. A non-null response goes to view.showSummary
 * with both totals and the list. A null response or a failure shows a toast and then passes an
 * empty list to view.showCommissions. The caller's isLoadingMore flag is passed through unchanged
 * on every path.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.commission;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.agent.CommissionEntity;
import com.cp99.tz01.lottery.entity.agent.CommissionPEntity;
import com.cp99.tz01.lottery.entity.request.CommissionListReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionPresenter implements AgentCommissionContract.Presenter{

    private final Context context;
    /**
     * Set to null in onDestroy, after the pending requests have been disposed, so callbacks from
     * those requests do not reach it.
     */
    private AgentCommissionContract.View2 view;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public CommissionPresenter(Context context, @NonNull AgentCommissionContract.View2   view){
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
        // Clearing first disposes every tracked request, so no success or failure callback runs
        // against the view after it is nulled on the next line.
        compositeDisposable.clear();
        this.view = null;
    }

    @Override
    public void requestCommissions(String startDate,String endDate,int currentPage,int pageSize,final boolean isLoadingMore) {
        // startDate is stored as GtBuyTime and endDate as LtBuyTime; currentPage and pageSize are
        // copied into the request as given.
        CommissionListReq req = new CommissionListReq();
        req.setGtBuyTime(startDate);
        req.setLtBuyTime(endDate);
        req.setCurrent(currentPage);
        req.setSize(pageSize);
        // Headers carry the user id taken from context. Work subscribes on the IO scheduler and is
        // observed on the Android main thread, so the callbacks below may touch views and show
        // toasts.
        ApiClient.getInstance().getApi().querySubuserRebate(RequestHeaders.buildHeadersWithUserId(context),req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CommissionPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Registering the disposable here is what lets onDestroy cancel a request
                        // still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommissionPEntity commissionPEntity) {
                        // A missing body is treated like an empty result: a no-data toast, then an
                        // empty list for the view.
                        if(commissionPEntity != null){
                            showCommissions(commissionPEntity.getRebateSumTotal(),commissionPEntity.getBuyMoneyTotal(),commissionPEntity.getRebateList(),isLoadingMore);
                        }else{
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            showEmptyList(isLoadingMore);
                        }
                    }

                    @Override
                    public void onFailure(String ex) {
                        // An empty or null error message falls back to the generic network-error
                        // string resource.
                        if (TextUtils.isEmpty(ex)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(ex, context);
                        }
                        // The view still gets an empty list after an error, so it can end its
                        // loading state for the same isLoadingMore mode.
                        showEmptyList(isLoadingMore);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Forwards both totals and the list to view.showSummary, not to view.showCommissions; the list
     * is passed as the entity holds it.
     */
    private void showCommissions(double rebateSumTotal, double buyMoneyTotal, List<CommissionEntity> comList,boolean isLoadingMore){
        view.showSummary(rebateSumTotal,buyMoneyTotal,comList,isLoadingMore);
    }

    /**
     * Builds a new empty ArrayList on each call and passes it to view.showCommissions.
     */
    private void showEmptyList(boolean isLoadingMore){
        List<CommissionEntity> emptyList = new ArrayList<>();
        view.showCommissions(emptyList,isLoadingMore);
    }
}
