/*
 * Fills CashRecordDetailActivity's six text fields and its back-button handler from a layout root,
 * and clears them again in unbind. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time instead of leaving a field null.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class CashRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind checks for null here to detect a second call.
     */
    private CashRecordDetailActivity target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View backView;

    @UiThread
    public CashRecordDetailActivity_ViewBinding(final CashRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        target.cashNoText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_no, "field 'cashNoText'", TextView.class);
        target.cashTimeText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_time, "field 'cashTimeText'", TextView.class);
        target.cashBankText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_bank, "field 'cashBankText'", TextView.class);
        target.bankNoText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_bank_no, "field 'bankNoText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_status, "field 'statusText'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.text_cash_detail_money, "field 'moneyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_cash_detail, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores a second tap made before the first one is processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before clearing the fields makes any later unbind throw
        // IllegalStateException.
        this.target = null;

        target.cashNoText = null;
        target.cashTimeText = null;
        target.cashBankText = null;
        target.bankNoText = null;
        target.statusText = null;
        target.moneyText = null;

        // Detaching the listener stops the back view from keeping the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}
