/*
 * Connects FundPasswordActivity to its layout. It looks up the two password grids, the back view
 * and the confirm button by id, stores the grids in the activity's fields, and routes clicks on
 * all four views to the activity's single onClick, which tells them apart by id. The four clicked
 * views are kept so that unbind can detach their listeners and clear the activity's fields.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

public class FundPasswordActivity_ViewBinding implements Unbinder {
  private FundPasswordActivity target;

  private View pwdView;

  private View pwdConfirmView;

  private View backView;

  private View confirmView;

  @UiThread
  public FundPasswordActivity_ViewBinding(final FundPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, using the description text in its
    // message; castView throws if the view is not a GridPasswordView.
    view = Utils.findRequiredView(source, R.id.gpv_fund_password_pwd, "field 'pwdEdit' and method 'onClick'");
    target.pwdEdit = Utils.castView(view, R.id.gpv_fund_password_pwd, "field 'pwdEdit'", GridPasswordView.class);
    pwdView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before the previous tap's
    // handling is done, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gpv_fund_password_pwd_confirm, "field 'pwdConfirmEdit' and method 'onClick'");
    target.pwdConfirmEdit = Utils.castView(view, R.id.gpv_fund_password_pwd_confirm, "field 'pwdConfirmEdit'", GridPasswordView.class);
    pwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and confirm views are only given click listeners; no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.back_fund_password, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fund_password_confirm, "method 'onClick'");
    confirmView = view;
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
    FundPasswordActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's grid fields are nulled, and the listeners on all four stored views are
    // removed, so that neither side keeps the other reachable.
    target.pwdEdit = null;
    target.pwdConfirmEdit = null;

    pwdView.setOnClickListener(null);
    pwdView = null;
    pwdConfirmView.setOnClickListener(null);
    pwdConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
