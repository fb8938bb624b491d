/*
 * Connects a SettingActivity to its layout. The constructor looks up ten views into the activity's
 * fields and attaches click listeners to six views, all of which forward to the activity's single
 * onClick. The feedback row and the logout button serve as both fields and click sources. Each
 * clickable view is kept in its own field so that unbind can detach its listener; unbind also
 * nulls the activity's fields, and a second unbind throws.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View feedbackView;
    private View logoutView;
    private View backView;
    private View checkVersionView;
    private View aboutUsView;
    private View lineSwitchView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.versionNameText = Utils.findRequiredViewAsType(source, R.id.text_setting_version_name, "field 'versionNameText'", TextView.class);
        target.newVersionImage = Utils.findRequiredViewAsType(source, R.id.image_setting_new_version, "field 'newVersionImage'", ImageView.class);
        // For a view that is both a field and a click source, findRequiredView finds it once and
        // castView checks its type, so one lookup serves both uses; the description names both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.layout_setting_opinion_feedback, "field 'feedbackLayout' and method 'onClick'");
        target.feedbackLayout = Utils.castView(view, R.id.layout_setting_opinion_feedback, "field 'feedbackLayout'", RelativeLayout.class);
        feedbackView = view;
        // Debouncing drops rapid repeat taps, so a double tap on the feedback row does not open
        // two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These switches and layouts are fields only, with no click routing here. The
        // winning-notify switch gets its listener in SettingActivity.onCreate instead.
        target.redBagLayout = Utils.findRequiredViewAsType(source, R.id.layout_red_bag, "field 'redBagLayout'", RelativeLayout.class);
        target.redBagSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_red_bag, "field 'redBagSwitchButton'", SwitchButton.class);
        target.seniorBettingLayout = Utils.findRequiredViewAsType(source, R.id.layout_senior_betting, "field 'seniorBettingLayout'", RelativeLayout.class);
        target.seniorBettingSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_senior_betting, "field 'seniorBettingSwitchButton'", SwitchButton.class);
        target.winningNotifySwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_winning_notify, "field 'winningNotifySwitchButton'", SwitchButton.class);
        target.lineDelayText = Utils.findRequiredViewAsType(source, R.id.text_setting_line_switch, "field 'lineDelayText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logoutBtn' and method 'onClick'");
        target.logoutBtn = Utils.castView(view, R.id.btn_logout, "field 'logoutBtn'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back, check-version, about-us and line-switch views are click sources only, so they
        // get no typed lookup and no activity field.
        view = Utils.findRequiredView(source, R.id.back_setting, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_check_version, "method 'onClick'");
        checkVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_about_us, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_line_switch, "method 'onClick'");
        lineSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes any later unbind throw, so the fields are never nulled
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionNameText = null;
        target.newVersionImage = null;
        target.feedbackLayout = null;
        target.redBagLayout = null;
        target.redBagSwitchButton = null;
        target.seniorBettingLayout = null;
        target.seniorBettingSwitchButton = null;
        target.winningNotifySwitchButton = null;
        target.lineDelayText = null;
        target.logoutBtn = null;

        // Each anonymous listener holds the activity through target, so detaching the listeners
        // stops the views from keeping the activity reachable.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        lineSwitchView.setOnClickListener(null);
        lineSwitchView = null;
    }
}
