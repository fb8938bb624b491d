/*
 * Looks up each of the add-link screen's views in the inflated source by id and stores them in the
 * activity's fields. Clicks on four views (create button, rebate row, random-code text and back)
 * go through one listener to the activity's onClick. The click views are also kept here so that
 * unbind can detach their listeners. unbind may run only once; after it, the activity's view
 * fields are null.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.suke.widget.SwitchButton;

/**
 * Binds the views and click handlers for AddExtensionActivity, as its annotations ask.
 */
public class AddExtensionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value means the bindings are gone, and a second unbind
     * throws.
     */
    private AddExtensionActivity target;

    /**
     * Kept so unbind can remove their listeners; viewRandomCode is the generateCodeText view and
     * viewRebate is the lineRebate row.
     */
    private View viewBack;
    private View viewCreate;
    private View viewRebate;
    private View viewRandomCode;

    @UiThread
    public AddExtensionActivity_ViewBinding(final AddExtensionActivity target, View source) {
        this.target = target;

        // One debouncing listener serves every clickable view, so onClick receives the clicked
        // view and must tell the four apart itself.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Each required lookup throws, naming the quoted field, if the layout lacks the id or the
        // view has another type, so a layout change fails when the screen is created rather than
        // later.
        target.invitationCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_extension_add_invitation_code, "field 'invitationCodeEdit'", EditText.class);
        target.invitationCodeText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_invitation_code_disable, "field 'invitationCodeText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_add_extension_title, "field 'titleText'", TextView.class);
        target.memberRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_extension_add_type_member, "field 'memberRadioButton'", RadioButton.class);
        target.agentRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_extension_add_type_agent, "field 'agentRadioButton'", RadioButton.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_status, "field 'statusText'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.btn_extension_add_status_switch, "field 'switchButton'", SwitchButton.class);
        target.explainText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_explain, "field 'explainText'", TextView.class);
        // A view that is both a field and a click target is found once, cast to the field's type,
        // and then given the shared listener.
        viewCreate = Utils.findRequiredView(source, R.id.btn_extension_add_create, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(viewCreate, R.id.btn_extension_add_create, "field 'addBtn'", Button.class);
        viewCreate.setOnClickListener(click);
        target.minBonusGroupNameText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_min_bonus_group_name, "field 'minBonusGroupNameText'", TextView.class);
        target.minBonusGroupPercentText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_min_bonus_group_percent, "field 'minBonusGroupPercentText'", TextView.class);
        target.bonusSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_agent_extension_add, "field 'bonusSeekBar'", SeekBar.class);
        target.maxBonusGroupNameText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_max_bonus_group_name, "field 'maxBonusGroupNameText'", TextView.class);
        target.maxBonusGroupPercentText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_max_bonus_group_percent, "field 'maxBonusGroupPercentText'", TextView.class);
        target.rebateText = Utils.findRequiredViewAsType(source, R.id.text_extension_add_rebate, "field 'rebateText'", TextView.class);
        viewRebate = Utils.findRequiredView(source, R.id.line_rebate, "field 'lineRebate' and method 'onClick'");
        target.lineRebate = Utils.castView(viewRebate, R.id.line_rebate, "field 'lineRebate'", LinearLayout.class);
        viewRebate.setOnClickListener(click);
        viewRandomCode = Utils.findRequiredView(source, R.id.text_extension_add_invitation_code, "field 'generateCodeText' and method 'onClick'");
        target.generateCodeText = Utils.castView(viewRandomCode, R.id.text_extension_add_invitation_code, "field 'generateCodeText'", TextView.class);
        viewRandomCode.setOnClickListener(click);
        // The back view has no field in the activity; only its click is bound.
        viewBack = Utils.findRequiredView(source, R.id.back_add_extension, "method 'onClick'");
        viewBack.setOnClickListener(click);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddExtensionActivity target = this.target;
        // Target is cleared before any other step, so this check still holds if a later step
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on; the
        // activity must not touch them after this.
        target.invitationCodeEdit = null;
        target.invitationCodeText = null;
        target.titleText = null;
        target.memberRadioButton = null;
        target.agentRadioButton = null;
        target.statusText = null;
        target.switchButton = null;
        target.explainText = null;
        target.addBtn = null;
        target.minBonusGroupNameText = null;
        target.minBonusGroupPercentText = null;
        target.bonusSeekBar = null;
        target.maxBonusGroupNameText = null;
        target.maxBonusGroupPercentText = null;
        target.rebateText = null;
        target.lineRebate = null;
        target.generateCodeText = null;

        // Listeners are removed so the detached views no longer call back into the activity.
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewRebate.setOnClickListener(null);
        viewRebate = null;
        viewRandomCode.setOnClickListener(null);
        viewRandomCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
