/*
 * Drives the lower-agent list. It requests pages of subordinate agents, filtered by user code or
 * by user id, and hands each page to the view with the caller's flag; it sends an empty list when
 * the response has none or the call fails. It also loads bonus groups and keeps the lowest and
 * highest for getMinGroup and getMaxGroup, which return null until that load succeeds with at
 * least two groups. modifyAgentUser posts a new bonus group and asks the view to refresh on
 * success. Every request runs on the io scheduler, reports on the main thread, and is tracked in
 * one CompositeDisposable cleared in onDestroy.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.LowerAgentEntity;
import com.cp99.tz01.lottery.entity.agent.LowerAgentPEntity;
import com.cp99.tz01.lottery.entity.request.LowerAgentListReq;
import com.cp99.tz01.lottery.entity.request.ModifyAgentUserReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LowerAgentPresenter implements AgentManageContract.AgentManagePresenter {

    private AgentManageContract.AgentManageView view;
    private final Context context;
    /**
     * Holds the subscription of every request so that onDestroy can cancel them together.
     */
    private CompositeDisposable disposables;

    /**
     * Bounds filled by loadBonusGroups and returned by the getters; both are null until that load
     * succeeds.
     */
    private BonusGroupEntity maxGroup;
    private BonusGroupEntity minGroup;

    public LowerAgentPresenter(Context context, @NonNull AgentManageContract.AgentManageView v) {
        this.context = context;
        this.view = v;
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadLowerAgents(int page, int pageSize, final boolean noMore, String userType, String userCode) {
        LowerAgentListReq req = new LowerAgentListReq();
        req.setCurrent(page);
        req.setSize(pageSize);
        req.setUserType(userType);
        // Filters by user code; loadLowerAgentsByUserId builds the same request but filters by
        // user id.
        req.setUserCode(userCode);
        ApiClient.getInstance().getApi().queryLowerAgentList(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<LowerAgentPEntity>(context) {

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(LowerAgentPEntity entity) {
                // A null response or a null list still reaches the view as an empty page, so the
                // view hears back on success as well as on failure.
                if (entity != null && entity.getList() != null)
                    showLowerAgents(entity.getList(), noMore);
                else showEmptyLowerAgents(noMore);
            }

            @Override
            public void onFailure(String errMsg) {
                if (TextUtils.isEmpty(errMsg))
                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                else ToastUtils.showCenteredToast(errMsg, context);
                // After the toast, an empty page is still sent so that the view is answered even
                // when the request fails.
                showEmptyLowerAgents(noMore);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadLowerAgentsByUserId(int page, int pageSize, final boolean isMore, String userType, String userId) {
        LowerAgentListReq req = new LowerAgentListReq();
        req.setCurrent(page);
        req.setSize(pageSize);
        req.setUserType(userType);
        // Only the user id is set here; the user code is left unset.
        req.setUserId(userId);
        ApiClient.getInstance().getApi().queryLowerAgentList(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<LowerAgentPEntity>(context) {

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(LowerAgentPEntity entity) {
                if (entity != null && entity.getList() != null)
                    showLowerAgents(entity.getList(), isMore);
                else showEmptyLowerAgents(isMore);
            }

            @Override
            public void onFailure(String errMsg) {
                if (TextUtils.isEmpty(errMsg))
                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                else ToastUtils.showCenteredToast(errMsg, context);
                showEmptyLowerAgents(isMore);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showLowerAgents(List<LowerAgentEntity> entityList, boolean noMore) {
        view.showLowerAgents(entityList, noMore);
    }

    /**
     * A fresh empty list is sent rather than null, so the view always receives a list.
     */
    private void showEmptyLowerAgents(boolean noMore) {
        view.showLowerAgents(new ArrayList<LowerAgentEntity>(), noMore);
    }

    @Override
    public void loadBonusGroups() {
        ApiClient.getInstance().getApi().queryAgentBonusGroup(
                RequestHeaders.buildHeadersWithUserId(context)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<BonusGroupEntity>>(context) {

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BonusGroupEntity> entity) {
                // At least two groups are needed; otherwise the bounds keep their earlier values,
                // null on the first load, and a toast reports that there are no groups.
                if (entity != null && entity.size() > 1) {
                    double firstRebate = entity.get(0).getRebate();
                    double lastRebate = entity.get(entity.size() - 1).getRebate();
                    // Only the first and last entries are compared; whichever has the larger
                    // rebate becomes the maximum, so the list may arrive in either order.
                    if (firstRebate > lastRebate) {
                        maxGroup = entity.get(0);
                        minGroup = entity.get(entity.size() - 1);
                    } else {
                        maxGroup = entity.get(entity.size() - 1);
                        minGroup = entity.get(0);
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.agent_manage_add_user_empty, context);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (TextUtils.isEmpty(errMsg))
                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                else ToastUtils.showCenteredToast(errMsg, context);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public BonusGroupEntity getMaxGroup() {
        return maxGroup;
    }

    @Override
    public BonusGroupEntity getMinGroup() {
        return minGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        // Disposing before nulling the view stops late callbacks from reaching it.
        disposables.dispose();
        view = null;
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
    public void modifyAgentUser(String agentUserCode, String newBonusGroup) {
        ModifyAgentUserReq req = new ModifyAgentUserReq();
        req.setUserCode(agentUserCode);
        req.setBonusGroupName(newBonusGroup);

        ApiClient.getInstance().getApi().updateSubuser(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<EmptyEntity>(context) {

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(EmptyEntity entity) {
                // Success only triggers the view's refresh; the reply is an EmptyEntity, so no
                // data comes back.
                view.onRefresh();
            }

            @Override
            public void onFailure(String errMsg) {
                // Failure shows a toast only, and the view is not refreshed.
                if (TextUtils.isEmpty(errMsg))
                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                else ToastUtils.showCenteredToast(errMsg, context);
            }
        });
    }

}
