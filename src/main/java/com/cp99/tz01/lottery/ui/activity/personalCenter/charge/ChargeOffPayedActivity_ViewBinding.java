/*
 * Wires a ChargeOffPayedActivity to its inflated layout. The constructor stores five required
 * views in the activity's fields, then gives four clickable views debounced listeners that all
 * call the activity's single onViewClicked handler, which can tell them apart by the view it
 * receives. unbind undoes all of this and may run only once per binding.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeOffPayedActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which makes a second unbind
     * call fail.
     */
    private ChargeOffPayedActivity activity;
    /**
     * The clickable views are kept here only so unbind can detach their listeners later.
     */
    private View backView;
    private View dateLayout;
    private View typeLayout;
    private View submitButton;

    @UiThread
    public ChargeOffPayedActivity_ViewBinding(ChargeOffPayedActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that failure message.
        activity.titleText = Utils.findRequiredViewAsType(view, R.id.text_bank_transfer_title,
                "field 'titleText'",
                TextView.class);
        activity.dateText = Utils.findRequiredViewAsType(view, R.id.text_bank_transfer_date,
                "field 'dateText'",
                TextView.class);
        activity.moneyEdit = Utils.findRequiredViewAsType(view, R.id.edit_bank_transfer_money,
                "field 'moneyEdit'",
                EditText.class);
        activity.userNameEdit = Utils.findRequiredViewAsType(view, R.id.edit_bank_transfer_username,
                "field 'userNameEdit'",
                EditText.class);
        activity.textChargeBankType = Utils.findRequiredViewAsType(view, R.id.text_bank_transfer_type,
                "field 'textChargeBankType'",
                TextView.class);
        backView = Utils.findRequiredView(view, R.id.back_bank_transfer, "method 'onViewClicked'");
        // Every click listener forwards to the same onViewClicked, so the handler has to branch on
        // the clicked view's id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        dateLayout = Utils.findRequiredView(view, R.id.layout_bank_transfer_date, "method 'onViewClicked'");
        dateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        typeLayout = Utils.findRequiredView(view, R.id.layout_bank_transfer_type, "method 'onViewClicked'");
        typeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        submitButton = Utils.findRequiredView(view, R.id.btn_bank_transfer_submit, "method 'onViewClicked'");
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeOffPayedActivity target = activity;
        // The null check stops a double unbind: the first call nulls the activity reference, so a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Clearing the activity's fields lets the views be released while the activity object
        // lives on.
        target.titleText = null;
        target.dateText = null;
        target.moneyEdit = null;
        target.userNameEdit = null;
        target.textChargeBankType = null;

        // Detaching each listener drops the anonymous listener's reference to the activity before
        // the view reference is cleared.
        backView.setOnClickListener(null);
        backView = null;
        dateLayout.setOnClickListener(null);
        dateLayout = null;
        typeLayout.setOnClickListener(null);
        typeLayout = null;
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
