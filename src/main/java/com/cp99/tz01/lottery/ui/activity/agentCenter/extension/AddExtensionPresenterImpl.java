/*
 * Builds the requests for the add/modify screen and turns server replies into view calls. The
 * screen first passes its state through setModifying and setExtension; submit then picks modify
 * only when both are set, and otherwise adds. Every request runs on the io scheduler and delivers
 * its results on the Android main thread. Each subscription joins one CompositeDisposable, which
 * onDestroy clears before dropping the view, so replies that arrive later are not delivered.
 * Failures from all three requests go through showError.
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
import com.cp99.tz01.lottery.entity.agent.AddExpandEntity;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.entity.agent.RadomExpandEntity;
import com.cp99.tz01.lottery.entity.request.AddExpandReq;
import com.cp99.tz01.lottery.entity.request.ModifyExpandReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a promotion link (addExpand, then the view shows the link's QR code) or modifies one
 * (modifyExpand), and proposes a random invitation code (randomExpand).
 */
public class AddExtensionPresenterImpl implements AddExtensionContract.AddExtensionPresenter {

    private final Context context;
    private AddExtensionContract.AddExtensionView view;
    /**
     * Holds every in-flight request; clear disposes them but leaves the container usable.
     */
    private CompositeDisposable disposables;

    /**
     * Defaults are false and null, so submit adds unless the screen calls both setters first.
     */
    private boolean modifying;
    private ExtensionEntity extension;

    public AddExtensionPresenterImpl(Context context, @NonNull AddExtensionContract.AddExtensionView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Only onDestroy does work; the other lifecycle hooks are empty.
     */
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
        // Pending calls are disposed before the view is nulled, so no callback reaches a null
        // view.
        disposables.clear();
        view = null;
    }

    /**
     * One option per 2 bonus-group points from min to max, e.g. "5.0%(1900)"; rebate is
     * (group - 1800) / 2000. The option index is the seek bar's step.
     */
    @Override
    public void buildRebateOptions(BonusGroupEntity min, BonusGroupEntity max) {
        List<String> options = new ArrayList<>();
        // Integer division: min 1950 and max 1957 give count 3 and groups 1950, 1952, 1954 and
        // 1956, so an odd gap drops the top value. A max below min gives a negative count and an
        // empty list.
        int count = (max.getBonusGroupName() - min.getBonusGroupName()) / 2;
        for (int i = 0; i <= count; i++) {
            int group = min.getBonusGroupName() + 2 * i;
            // For group 1954: (1954 - 1800) / 2000 = 0.077, rounded half up to three places and
            // multiplied by 100 for the percent text. The group itself is formatted as a float.
            double rebate = new BigDecimal((group - 1800) / 2000f).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            options.add(String.format(context.getString(R.string.betting_rebate), rebate * 100) + "%("
                    + String.format(context.getString(R.string.betting_no_decimal_point), (float) group) + ")");
        }
        view.showRebateOptions(options);
    }

    @Override
    public void setModifying(boolean modifying) {
        this.modifying = modifying;
    }

    @Override
    public void setExtension(ExtensionEntity extension) {
        this.extension = extension;
    }

    @Override
    public void submit(String expandCode, String type, String status, String bonusGroupName) {
        // A modify request without an extension falls through to add, because the expand id can
        // only come from the extension.
        if (modifying && extension != null) {
            ModifyExpandReq req = new ModifyExpandReq();
            req.setExpandId(extension.getExpandId());
            req.setExpandCode(expandCode);
            req.setType(type);
            req.setStatus(status);
            req.setBonusGroupName(bonusGroupName);
            ApiClient.getInstance().getApi().modifyExpand(RequestHeaders.buildHeadersWithUserId(context), req)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<EmptyEntity>(context) {
                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(EmptyEntity data) {
                            view.onSuccess();
                        }

                        @Override
                        public void onFailure(String msg) {
                            showError(msg);
                        }
                    });
        } else {
            AddExpandReq req = new AddExpandReq();
            req.setExpandCode(expandCode);
            req.setType(type);
            req.setStatus(status);
            req.setBonusGroupName(bonusGroupName);
            ApiClient.getInstance().getApi().addExpand(RequestHeaders.buildHeadersWithUserId(context), req)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<AddExpandEntity>(context) {
                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(AddExpandEntity data) {
                            // A missing body or empty QR code still counts as success, reported
                            // through onSuccess instead of showQrCode.
                            if (data != null && !TextUtils.isEmpty(data.getExpandQrCode())) {
                                view.showQrCode(data.getExpandQrCode());
                            } else {
                                view.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            showError(msg);
                        }
                    });
        }
    }

    @Override
    public void requestRandomCode() {
        ApiClient.getInstance().getApi().randomExpand(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RadomExpandEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RadomExpandEntity data) {
                        // A null body is ignored and nothing is shown.
                        if (data != null) {
                            view.showRandomExpand(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showError(msg);
                    }
                });
    }

    private void showError(String msg) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg))
            ToastUtils.showCenteredToastResId(R.string.network_error, context);
        else
            ToastUtils.showCenteredToast(msg, context);
    }
}
