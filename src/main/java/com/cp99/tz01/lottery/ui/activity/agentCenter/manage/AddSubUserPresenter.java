/*
 * Runs the add-sub-user screen. It fetches the agent's bonus groups and keeps the lowest and
 * highest as bounds. It then turns a selected index into a bonus group that steps by 2 from the
 * lowest. loadBonusGroups must succeed before addSubUser is called, because addSubUser reads
 * minGroup, which stays null until then; hasBonusGroups tells the view whether that has happened.
 * Each request runs on the io scheduler, reports back on the main thread, and adds its Disposable
 * to one CompositeDisposable that onDestroy disposes before dropping the view.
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
import com.cp99.tz01.lottery.entity.request.AddAgentSubUserReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddSubUserPresenter implements BonusGroupContract.BonusGroupPresenter {

    private BonusGroupContract.BonusGroupView view;
    private final Context context;
    /**
     * Collects the subscription of every request so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposables;

    /**
     * Bounds set by loadBonusGroups; both stay null until a list with at least two entries
     * arrives.
     */
    private BonusGroupEntity maxGroup;
    private BonusGroupEntity minGroup;
    /**
     * Bonus group of maxGroup minus that of minGroup; it is 0 before loading, and updateRebate
     * does nothing unless it is positive.
     */
    private int bonusGroupGap;
    /**
     * Rebate of maxGroup minus that of minGroup, set together with bonusGroupGap.
     */
    private double rebateGap;

    public AddSubUserPresenter(Context context, @NonNull BonusGroupContract.BonusGroupView v) {
        this.context = context;
        view = v;
        disposables = new CompositeDisposable();
    }

    @Override
    public void addSubUser(String userType, String agentUserId, int index, String newPassword) {
        AddAgentSubUserReq req = new AddAgentSubUserReq();
        req.setUserType(userType);
        req.setUserCode(agentUserId);
        // Index i maps to minGroup's group plus 2*i, the same step showRebateOptions uses for row
        // i; for example, a minimum of 1800 and index 5 send 1810.
        req.setBonusGroupName(String.valueOf(minGroup.getBonusGroupName() + (index * 2)));
        // The password is sent as the result of Md5Utils.md5, never as the raw text.
        req.setPassword(Md5Utils.md5(newPassword));

        ApiClient.getInstance().getApi().addSubuser(
                RequestHeaders.buildHeadersWithUserId(context),
                req
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<EmptyEntity>(context) {

            @Override
            public void onSubscribed(Disposable d) {
                // Registering the subscription lets onDestroy cancel a request that is still in
                // flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(EmptyEntity entity) {
                view.onSubUserAdded();
            }

            @Override
            public void onFailure(String errMsg) {
                // An empty error message falls back to the generic network error string.
                if (TextUtils.isEmpty(errMsg))
                    ToastUtils.showCenteredToastResId(R.string.network_error, context);
                else ToastUtils.showCenteredToast(errMsg, context);
            }
        });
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
                // A null list or one with fewer than two groups leaves the bounds unset and shows
                // the empty toast instead.
                if (entity != null && entity.size() > 1) {
                    double firstRebate = entity.get(0).getRebate();
                    double lastRebate = entity.get(entity.size() - 1).getRebate();
                    // The list may come in either order, so the end with the larger rebate becomes
                    // maxGroup; only the first and last entries are read.
                    if (firstRebate > lastRebate) {
                        maxGroup = entity.get(0);
                        minGroup = entity.get(entity.size() - 1);
                    } else {
                        maxGroup = entity.get(entity.size() - 1);
                        minGroup = entity.get(0);
                    }
                    bonusGroupGap = maxGroup.getBonusGroupName() - minGroup.getBonusGroupName();
                    rebateGap = maxGroup.getRebate() - minGroup.getRebate();
                    // The option list is built before the view receives the bounds.
                    showRebateOptions(minGroup, maxGroup);
                    view.showBonusGroups(minGroup, maxGroup);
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
    public boolean hasBonusGroups() {
        return maxGroup != null && minGroup != null;
    }

    @Override
    public void updateRebate(int i, boolean changing) {
        double rebate;
        // With no range this shows nothing; before groups load the gap is 0, so minGroup is never
        // read while null.
        if (bonusGroupGap > 0) {
            // rebate follows from the bonus group: (group - 1800) / 2000, rounded to 3 places
            float rebateFloat = (float) (minGroup.getBonusGroupName() + (2 * i) - 1800) / 2000f;
            // BigDecimal of a float keeps its binary error, for example 0.054999999701976776 for
            // 0.055f, and rounding half-up to 3 places brings it back to 0.055.
            rebate = new BigDecimal(rebateFloat).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            view.showRebate(minGroup.getBonusGroupName() + (2 * i), rebate);
            view.setRebateIndex(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks from reaching the view, which is nulled next.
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

    /**
     * Builds one label per bonus group from min to max in steps of 2, so there are gap/2 + 1 rows;
     * for example, 1900 to 1950 gives 26 rows. Each label is the rebate as a percent, followed by
     * the group in parentheses.
     */
    private void showRebateOptions(BonusGroupEntity minEntity, BonusGroupEntity maxEntity) {
        List<String> displays = new ArrayList<>();
        float bonusGroupGap = maxEntity.getBonusGroupName() - minEntity.getBonusGroupName();
        // An odd gap is truncated; for example, 1900 to 1951 gives 25, so the last row is 1950.
        int count = (int) (bonusGroupGap / 2);
        for (int i = 0; i <= count; ++i) {
            double rebate;
            float rebateFloat = (float) (minGroup.getBonusGroupName() + (2 * i) - 1800) / 2000f;
            rebate = new BigDecimal(rebateFloat).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            float bonusGroupVal = minEntity.getBonusGroupName() + (2 * i);
            String text = context.getResources().getString(R.string.betting_rebate);
            // The rebate is a fraction, so it is multiplied by 100 for the percent text.
            String disText = String.format(text, rebate * 100);
            StringBuilder sb = new StringBuilder();
            sb.append(disText).append("%(")
                    .append(String.format(context.getResources().getString(
                            R.string.betting_no_decimal_point), bonusGroupVal)).append(")");
            displays.add(sb.toString());
        }
        view.showRebateList(displays);
    }
}
