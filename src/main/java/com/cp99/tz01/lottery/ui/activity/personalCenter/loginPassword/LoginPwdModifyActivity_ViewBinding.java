/*
 * Binds the views and click handlers of LoginPwdModifyActivity by id. The three text fields and
 * the confirm button are looked up and cast, and the confirm and back views both route clicks to
 * target.onClick, which switches on the view id. unbind reverses this and clears the activity's
 * fields.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LoginPwdModifyActivity_ViewBinding implements Unbinder {
  private LoginPwdModifyActivity target;

  private View viewConfirm;

  private View viewBack;

  @UiThread
  public LoginPwdModifyActivity_ViewBinding(final LoginPwdModifyActivity target, View source) {
    this.target = target;

    View view;
    target.oddEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd_modify_odd, "field 'oddEdit'", EditText.class);
    target.newEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd_modify_new, "field 'newEdit'", EditText.class);
    target.againEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd_modify_again, "field 'againEdit'", EditText.class);
    // The confirm button is both a field and a click target, so it is found once, cast, and kept
    // in viewConfirm so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login_pwd_modify_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_login_pwd_modify_confirm, "field 'confirmBtn'", Button.class);
    viewConfirm = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on confirm
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login_pwd_modify, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdModifyActivity target = this.target;
    // A second unbind throws instead of clearing fields again; target is nulled first so the next
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddEdit = null;
    target.newEdit = null;
    target.againEdit = null;
    target.confirmBtn = null;

    // Removing the listeners drops the views' references to these inner classes, which capture the
    // activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
