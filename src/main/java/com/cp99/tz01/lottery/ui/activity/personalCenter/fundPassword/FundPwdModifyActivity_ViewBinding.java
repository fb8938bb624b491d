/*
 * Connects FundPwdModifyActivity to its layout. It looks up the three password grids, the confirm
 * button and the back view by id, and stores the grids and the button in the activity's fields.
 * Clicks on all five views are routed to the activity's single onClick, which tells them apart by
 * id. The five clicked views are kept so that unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

public class FundPwdModifyActivity_ViewBinding implements Unbinder {
  private FundPwdModifyActivity target;

  private View oddView;

  private View newView;

  private View againView;

  private View confirmView;

  private View backView;

  @UiThread
  public FundPwdModifyActivity_ViewBinding(final FundPwdModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, using the description text in its
    // message; castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.edit_fund_pwd_modify_odd, "field 'oddEdit' and method 'onClick'");
    target.oddEdit = Utils.castView(view, R.id.edit_fund_pwd_modify_odd, "field 'oddEdit'", GridPasswordView.class);
    oddView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before the previous tap's
    // handling is done, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_fund_pwd_modify_new, "field 'newEdit' and method 'onClick'");
    target.newEdit = Utils.castView(view, R.id.edit_fund_pwd_modify_new, "field 'newEdit'", GridPasswordView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_fund_pwd_modify_again, "field 'againEdit' and method 'onClick'");
    target.againEdit = Utils.castView(view, R.id.edit_fund_pwd_modify_again, "field 'againEdit'", GridPasswordView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fund_password_modify_confirm, "field 'confirmBtn' and method 'onClick'");
    // Unlike the grids, this view is cast to Button, which is the type of the activity's
    // confirmBtn field.
    target.confirmBtn = Utils.castView(view, R.id.btn_fund_password_modify_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only given a click listener; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.back_fund_password_modify, "method 'onClick'");
    backView = view;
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
    FundPwdModifyActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four activity fields are nulled, and the listeners on all five stored views are removed,
    // so that neither side keeps the other reachable.
    target.oddEdit = null;
    target.newEdit = null;
    target.againEdit = null;
    target.confirmBtn = null;

    oddView.setOnClickListener(null);
    oddView = null;
    newView.setOnClickListener(null);
    newView = null;
    againView.setOnClickListener(null);
    againView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
