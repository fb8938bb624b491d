/*
 * Connects the back view of ChargeExplainActivity to its onClick handler through a debouncing
 * listener, keeping the view so unbind can detach that listener. unbind clears the target first
 * and throws IllegalStateException if it is called a second time.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeExplainActivity_ViewBinding implements Unbinder {
  private ChargeExplainActivity target;

  private View backView;

  @UiThread
  public ChargeExplainActivity_ViewBinding(final ChargeExplainActivity target, View source) {
    this.target = target;

    View view;
    // Throws during construction if the layout has no back view with this id.
    view = Utils.findRequiredView(source, R.id.back_charge_explain, "method 'onClick'");
    backView = view;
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
    ChargeExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
