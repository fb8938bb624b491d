/*
 * Binds the back control of CashLimitDesActivity to its onClick through a debouncing click
 * listener, which unbind removes.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class CashLimitDesActivity_ViewBinding implements Unbinder {
  private CashLimitDesActivity target;

  private View backView;

  @UiThread
  public CashLimitDesActivity_ViewBinding(CashLimitDesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the back id, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.back_charge_limit_description, "method 'onClick'");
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops later taps from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
