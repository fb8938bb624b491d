/*
 * Connects a BankChargeSuccessActivity to its inflated layout. The constructor finds the amount
 * text view and both clickable views by id and sends their clicks to onViewClicked. unbind undoes
 * all of this and can run only once.
 */
package com.cp99.tz01.lottery.ui.fragment.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BankChargeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private BankChargeSuccessActivity target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View backView;

  private View submitView;

  @UiThread
  public BankChargeSuccessActivity_ViewBinding(final BankChargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_success_money, "field 'moneyEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_bank_charge_success, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_bank_success_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankChargeSuccessActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEdit = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
