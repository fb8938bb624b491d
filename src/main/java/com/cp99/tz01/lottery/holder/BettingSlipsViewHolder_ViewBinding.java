/*
 * Fills and later clears the three view fields of a BettingSlipsViewHolder, using the same lookup
 * pattern as the five-field slip binder but without the odds and amount views.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingSlipsViewHolder_ViewBinding implements Unbinder {
  private BettingSlipsViewHolder target;

  @UiThread
  public BettingSlipsViewHolder_ViewBinding(BettingSlipsViewHolder target, View source) {
    // Kept so unbind knows which holder to clear; once set to null it also marks the binding as
    // already released.
    this.target = target;

    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_item_type, "field 'typeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_item_number, "field 'numberText'", TextView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_slips_item_close, "field 'closeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingSlipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the holder object itself stays
    // alive.
    target.typeText = null;
    target.numberText = null;
    target.closeLayout = null;
  }
}
