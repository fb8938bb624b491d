/*
 * Backs the agent extension list: it loads a page of extension entries, loads the agent's bonus
 * groups and deletes an entry. Each is an RxJava request that runs on the io scheduler and
 * delivers on the Android main thread. Each request's Disposable is handed to onSubscribed, which
 * adds it to one shared CompositeDisposable, so onDestroy can cancel pending calls before dropping
 * the view. List results go to view.showExtensions and deletions to view.reloadData. The
 * bonus-group call instead stores its lowest- and highest-rebate groups in fields that
 * getMinBonusGroup and getMaxBonusGroup read.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionPEntity;
import com.cp99.tz01.lottery.entity.request.DeleteExpandReq;
import com.cp99.tz01.lottery.entity.request.UserExpandListReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtensionPresenter implements AgentExtensionContract.AgentExtensionPresenter {

    private final Context context;
    /**
     * Set to null in onDestroy, after the pending requests have been cleared.
     */
    private AgentExtensionContract.AgentExtensionView view;

    /**
     * Filled from each request's onSubscribed and emptied in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Written only by a refresh that receives two or more groups; both fields stay null until
     * then.
     */
    private BonusGroupEntity maxGroup;
    private BonusGroupEntity minGroup;

    public ExtensionPresenter(Context context, @NonNull AgentExtensionContract.AgentExtensionView view) {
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
        // clear() disposes every tracked request but, unlike dispose(), leaves the container able
        // to accept new ones.
        disposables.clear();
        view = null;
    }

    /**
     * isScrollUp is not read here; it is forwarded unchanged to view.showExtensions on the
     * success, empty and failure paths.
     */
    @Override
    public void loadExtensions(int page, int size, final boolean isScrollUp) {
        UserExpandListReq req = new UserExpandListReq();
        req.setCurrent(page);
        req.setSize(size);

        // subscribeOn(io) moves the network call off the main thread; observeOn(mainThread) brings
        // the callbacks back so they can show toasts and update the view.
        ApiClient.getInstance().getApi().queryUserExpandList(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiSubscriber<ExtensionPEntity>(context) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                // Tracked so that onDestroy can cancel this request.
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(ExtensionPEntity entity) {
                                // A null body is handled like a failure: a no-data toast, then an
                                // empty list for the view.
                                if (entity != null)
                                    showExpands(entity.getExpandList(), isScrollUp);
                                else {
                                    ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                                    showEmpty(isScrollUp);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // A null or empty message falls back to the generic network-error
                                // string. In either case the view still receives an empty list.
                                if (TextUtils.isEmpty(msg))
                                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                                else
                                    ToastUtils.showCenteredToast(msg, context);

                                showEmpty(isScrollUp);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }
                );
    }

    private void showExpands(List<ExtensionEntity> extensions, boolean isScrollUp) {
        view.showExtensions(extensions, isScrollUp);
    }

    private void showEmpty(boolean isScrollUp) {
        // Sends a new empty list rather than null, so every failure path gives the view a non-null
        // list.
        view.showExtensions(new ArrayList<ExtensionEntity>(), isScrollUp);
    }

    @Override
    public void refresh() {
        // Keeps only the two ends of the returned list. Whichever of the first and last entries
        // has the higher rebate becomes maxGroup. The entries between them are never compared.
        ApiClient.getInstance().getApi().queryAgentBonusGroup(
                RequestHeaders.buildHeadersWithUserId(context)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiSubscriber<List<BonusGroupEntity>>(context) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(List<BonusGroupEntity> bonusGroups) {
                                // Needs at least two entries. A null, empty or single-entry list
                                // leaves both fields as they were and shows the empty-groups
                                // toast.
                                if (bonusGroups != null && bonusGroups.size() > 1) {
                                    // Example: if the first rebate is 5 and the last is 8, the
                                    // first is not greater, so maxGroup is the last entry and
                                    // minGroup is the first. Equal rebates also take the else
                                    // branch.
                                    if (bonusGroups.get(0).getRebate() > bonusGroups.get(bonusGroups.size() - 1).getRebate()) {
                                        maxGroup = bonusGroups.get(0);
                                        minGroup = bonusGroups.get(bonusGroups.size() - 1);
                                    } else {
                                        maxGroup = bonusGroups.get(bonusGroups.size() - 1);
                                        minGroup = bonusGroups.get(0);
                                    }
                                } else {
                                    ToastUtils.showCenteredToastResId(R.string.agent_manage_add_user_empty, context);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Failure here only shows a toast; groups stored by an earlier
                                // refresh are kept.
                                if (TextUtils.isEmpty(msg))
                                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                                else
                                    ToastUtils.showCenteredToast(msg, context);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }
                );
    }

    @Override
    public BonusGroupEntity getMaxBonusGroup() {
        // Returns null until a refresh has succeeded with two or more groups.
        return maxGroup;
    }

    @Override
    public BonusGroupEntity getMinBonusGroup() {
        return minGroup;
    }

    @Override
    public void deleteExtension(String id) {
        // Deletes by id. On success the view is asked to reload its data instead of removing the
        // row locally; on failure only a toast is shown.
        DeleteExpandReq req = new DeleteExpandReq();
        req.setExpandId(id);

        ApiClient.getInstance().getApi().deleteExpand(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiSubscriber<EmptyEntity>(context) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(EmptyEntity empty) {
                                view.reloadData();
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (TextUtils.isEmpty(msg))
                                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                                else
                                    ToastUtils.showCenteredToast(msg, context);
                            }

                            @Override
                            public void onFinish() {

                            }
                        }
                );
    }
}
