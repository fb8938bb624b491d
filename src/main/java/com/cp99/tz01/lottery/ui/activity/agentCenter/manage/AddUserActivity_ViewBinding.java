/*
 * Connects AddUserActivity to its inflated layout. The constructor finds each view by id and
 * stores it, cast, in the activity's fields. It also sends clicks on four views to the activity's
 * onClick through debouncing listeners. Those four clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after nulling the activity's fields. The
 * constructor must run on the main thread, and unbind works once; a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AddUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses this to detect a repeated call.
     */
    private AddUserActivity target;

    /**
     * These clickable views are kept here only so unbind can remove their listeners. The back view
     * has no activity field and is reachable only through viewBack.
     */
    private View viewPasswordSwitch;
    private View viewCreate;
    private View viewRebate;
    private View viewBack;

    /**
     * source is the root that is searched by id. When a required view is absent, the lookup fails
     * with an error that includes the description string.
     */
    @UiThread
    public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
        this.target = target;

        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.edit_manage_add_username, "field 'usernameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_manage_add_password, "field 'passwordEdit'", EditText.class);
        // The view is looked up as a plain View first and then cast, because the same view needs
        // both a typed field and a click listener.
        viewPasswordSwitch = Utils.findRequiredView(source, R.id.image_manage_add_password_switch, "field 'passwordSwitchImage' and method 'onClick'");
        target.passwordSwitchImage = Utils.castView(viewPasswordSwitch, R.id.image_manage_add_password_switch, "field 'passwordSwitchImage'", ImageView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // accepted one to doClick.
        viewPasswordSwitch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Routes to the activity's shared onClick, which switches on the view id.
                target.onClick(p0);
            }
        });
        target.memberRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_manage_add_type_member, "field 'memberRadioButton'", RadioButton.class);
        target.agentRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_manage_add_type_agent, "field 'agentRadioButton'", RadioButton.class);
        target.rebateText = Utils.findRequiredViewAsType(source, R.id.text_manage_add_rebate, "field 'rebateText'", TextView.class);
        target.minBonusGroupNameText = Utils.findRequiredViewAsType(source, R.id.text_manage_add_min_bonus_group_name, "field 'minBonusGroupNameText'", TextView.class);
        target.minBonusGroupPercentText = Utils.findRequiredViewAsType(source, R.id.text_manage_add_min_bonus_group_percent, "field 'minBonusGroupPercentText'", TextView.class);
        target.bonusSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_agent_manage_add, "field 'bonusSeekBar'", SeekBar.class);
        target.maxBonusGroupNameText = Utils.findRequiredViewAsType(source, R.id.text_manage_add_max_bonus_group_name, "field 'maxBonusGroupNameText'", TextView.class);
        target.maxBonusGroupPercentText = Utils.findRequiredViewAsType(source, R.id.text_manage_add_max_bonus_group_percent, "field 'maxBonusGroupPercentText'", TextView.class);
        viewCreate = Utils.findRequiredView(source, R.id.btn_manage_add_create, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(viewCreate, R.id.btn_manage_add_create, "field 'addBtn'", Button.class);
        viewCreate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRebate = Utils.findRequiredView(source, R.id.line_rebate, "field 'lineRebate' and method 'onClick'");
        target.lineRebate = Utils.castView(viewRebate, R.id.line_rebate, "field 'lineRebate'", LinearLayout.class);
        viewRebate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for its click; the activity's switch ends the screen when this id is tapped.
        viewBack = Utils.findRequiredView(source, R.id.back_agent_add_user, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        AddUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before any other cleanup, so a second call stops at the null check
        // above.
        this.target = null;

        // Clearing these fields stops the activity from holding its views after unbind.
        target.usernameEdit = null;
        target.passwordEdit = null;
        target.passwordSwitchImage = null;
        target.memberRadioButton = null;
        target.agentRadioButton = null;
        target.rebateText = null;
        target.minBonusGroupNameText = null;
        target.minBonusGroupPercentText = null;
        target.bonusSeekBar = null;
        target.maxBonusGroupNameText = null;
        target.maxBonusGroupPercentText = null;
        target.addBtn = null;
        target.lineRebate = null;

        // Removing each listener drops the views' references back to this binding and the
        // activity.
        viewPasswordSwitch.setOnClickListener(null);
        viewPasswordSwitch = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewRebate.setOnClickListener(null);
        viewRebate = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
