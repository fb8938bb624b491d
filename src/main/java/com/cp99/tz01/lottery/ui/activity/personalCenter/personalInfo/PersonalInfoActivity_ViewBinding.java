/*
 * Wires PersonalInfoActivity's views for ButterKnife. It finds the fund password status label and
 * the real name row, and gives each of the five clickable rows a debouncing listener. All five
 * listeners forward to the activity's onClick. Each clickable view is kept in a field, so unbind
 * can detach its listener and release it along with the activity's bound fields. unbind works
 * once; a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View backView;
    private View loginPasswordView;
    private View bankCardView;
    private View realNameView;
    private View fundPasswordView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing from the layout or has the wrong type;
        // the quoted text names the field in that error.
        target.fundPwdStatusText = Utils.findRequiredViewAsType(source, R.id.text_setting_fund_password_status, "field 'fundPwdStatusText'", TextView.class);
        // The real name row is both a bound field and a click target. It is found once, cast for
        // realNameLayout and reused as realNameView for the listener.
        view = Utils.findRequiredView(source, R.id.layout_setting_fund_realname, "field 'realNameLayout' and method 'onClick'");
        target.realNameLayout = Utils.castView(view, R.id.layout_setting_fund_realname, "field 'realNameLayout'", RelativeLayout.class);
        realNameView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_personal_info, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_bank_card, "method 'onClick'");
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_login_password, "method 'onClick'");
        loginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting_fund_password, "method 'onClick'");
        fundPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A null target marks the bindings as cleared, so a repeat call fails here before touching
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fundPwdStatusText = null;
        target.realNameLayout = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // back into the released activity.
        realNameView.setOnClickListener(null);
        realNameView = null;
        backView.setOnClickListener(null);
        backView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        loginPasswordView.setOnClickListener(null);
        loginPasswordView = null;
        fundPasswordView.setOnClickListener(null);
        fundPasswordView = null;
    }
}
