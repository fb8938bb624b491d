/*
 * Drives the withdrawal form: it loads the user's bank cards with the fee and recharge-quota
 * settings, recomputes the fee tip as the amount is typed, and submits the withdrawal.
 * loadBankInfo stores the fee settings in fields that onAmountChanged reads, so a fee tip appears
 * only after a successful load with fees switched on. Network calls run on the io scheduler,
 * report on the main thread and register their Disposable, so onDestroy can dispose them before
 * dropping the view. Tips are built as colored rich text from matching arrays of strings and color
 * ids.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankPEntity;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeCashPresenter implements TakeCashContract.Presenter {

    private final Context context;
    private TakeCashContract.View2 view;

    private io.reactivex.disposables.CompositeDisposable disposables;

    // 手续费比率
    private double poundagePercent;
    // 最高手续费
    private double poundageMax;
    // 是否启用手续费
    private boolean poundageEnabled;

    public TakeCashPresenter(Context context, @NonNull TakeCashContract.View2 view) {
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
        // Pending requests are disposed first, so no response reaches the view after it is nulled.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void loadBankInfo() {
        ApiClient.getInstance().getApi().queryLotUserBankInfo(RequestHeaders.buildHeadersWithUserId(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserBankPEntity>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UserBankPEntity userBankPEntity) {
                        if (userBankPEntity != null) {
                            // A null list is passed on as null so the view can show its no-card
                            // state.
                            if (userBankPEntity.getLotUserBankList() != null) {
                                // 绑定银行卡列表
                                showBanks(userBankPEntity.getLotUserBankList());
                            } else {
                                // 没有绑定银行卡
                                showNoBanks();
                            }

                            // 设置是否弹出额度提示
                            if (userBankPEntity.getRechargeCodeQuantity() > 0
                                    && (userBankPEntity.getRechargeCodeQuantity() >
                                    userBankPEntity.getPlayCodeQuantity())) {
                                // The tip appears only when the recharge quantity is positive and
                                // exceeds the play quantity. For example, recharge 1000 and play
                                // 300 show 1000 and the remaining 700, while recharge 300 and play
                                // 1000 hide the tip.
                                SpannableStringBuilder ssb = buildChargeTip(
                                        context,
                                        userBankPEntity.getRechargeCodeQuantity(),
                                        userBankPEntity.getPlayCodeQuantity());
                                view.showChargeTip(true, ssb);
                            } else {
                                view.showChargeTip(false, null);
                            }

                            // 设置手续费信息
                            poundageEnabled = "1".equals(userBankPEntity.getIsPoundage());
                            // When fees are off, the old percent and max stay in the fields but go
                            // unused, because onAmountChanged checks poundageEnabled first; no
                            // label is set in that case.
                            if (poundageEnabled) {
                                poundagePercent = userBankPEntity.getPoundagePercent();
                                poundageMax = userBankPEntity.getPoundageMax();
                                // The fraction is multiplied by 100 for display, so a stored 0.01
                                // reaches the formatter as 1.
                                view.showPoundageLabel(
                                        "（" + context.getString(R.string.take_cash_take) +
                                                LotteryHelper.formatOddsNoGrouping(poundagePercent * 100) +
                                                "%" + context.getString(R.string.take_cash_poundage) + "）");
                            }
                        } else {
                            // A null body only shows a toast; the banks, charge tip and fee
                            // settings are left untouched.
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failures only show a toast; the view is not called, so the form keeps
                        // what it showed before.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showBanks(List<UserBankEntity> banks) {
        view.showBanks(banks);
    }

    private void showNoBanks() {
        // null, not an empty list, signals that no card is bound.
        view.showBanks(null);
    }

    @Override
    public void onAmountChanged(Editable editable) {
        // Disabled fees, empty text or unparsable text all clear the tip by passing null.
        if (poundageEnabled) {
            if (!TextUtils.isEmpty(editable)) {
                try {
                    // Parsing the raw text throws for input such as a lone "."; the catch turns
                    // that into a cleared tip rather than a crash.
                    double money = Double.parseDouble(editable.toString());
                    double poundage = money * poundagePercent;
                    // Example: an amount of 500 at 0.01 gives a fee of 5; with poundageMax 3 the
                    // tip shows 3 instead.
                    if (poundage > poundageMax) {
                        poundage = poundageMax;
                    }
                    SpannableStringBuilder ssb = buildPoundageTip(context, poundage);
                    view.showPoundageTip(ssb);
                } catch (Exception e) {
                    view.showPoundageTip(null);
                }
            } else {
                view.showPoundageTip(null);
            }
        } else {
            view.showPoundageTip(null);
        }
    }

    @Override
    public void submitTakeCash(TakeCashReq takeCashReq) {
        ApiClient.getInstance().getApi().takeFee(RequestHeaders.buildHeadersWithUserId(context), takeCashReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(false, context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        ToastUtils.showToastResId(R.string.take_cash_success, context);
                        // Only a withdrawal that went through closes the screen; after a refusal
                        // the user stays to correct the password or amount.
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        // A refused or failed withdrawal only shows the message; hideLoading is
                        // called only from onSuccess.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(message, context);
                        }
                    }
                });
    }

    private SpannableStringBuilder buildChargeTip(Context context, double recharge,
                                                  double used) {
        // The strings and colors arrays are index-aligned and must keep the same length, since the
        // loop reads colors[i] for each string. The two amounts are red within grey text: the
        // recharge amount and recharge minus used, e.g. 1000 and 700 when used is 300.
        String[] strings = {
                context.getResources().getString(R.string.charge_quantity_tip1),
                LotteryHelper.formatOddsNoGrouping(recharge) +
                        context.getResources().getString(R.string.unit_yuan),
                context.getResources().getString(R.string.charge_quantity_tip2),
                LotteryHelper.formatOddsNoGrouping(recharge - used) +
                        context.getResources().getString(R.string.unit_yuan),
                context.getResources().getString(R.string.charge_quantity_tip3)
        };
        int[] colors = {
                R.color.black_989899,
                R.color.red_e12b2b,
                R.color.black_989899,
                R.color.red_e12b2b,
                R.color.black_989899
        };
        // Each piece becomes a RichText with its color, and RichTextBuilder joins them into one
        // styled string.
        ArrayList<RichText> texts = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            RichText richText = new RichText();
            richText.setStr(strings[i]);
            richText.setTextColorId(colors[i]);
            texts.add(richText);
        }
        return RichTextBuilder.buildRichText(texts, context);
    }


    private SpannableStringBuilder buildPoundageTip(Context context, double poundage) {
        // Builds the fee label, the amount and the unit, with the amount in red; the fee passed in
        // has already been capped by poundageMax.
        String[] strings = {
                context.getResources().getString(R.string.take_cash_poundage),
                LotteryHelper.formatOddsNoGrouping(poundage),
                context.getResources().getString(R.string.unit_yuan)
        };
        int[] colors = {
                R.color.black_333333,
                R.color.red_e12b2b,
                R.color.black_333333
        };
        // Same index-aligned loop as buildChargeTip, so the two arrays above must stay the same
        // length.
        ArrayList<RichText> texts = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            RichText richText = new RichText();
            richText.setStr(strings[i]);
            richText.setTextColorId(colors[i]);
            texts.add(richText);
        }
        return RichTextBuilder.buildRichText(texts, context);
    }
}
