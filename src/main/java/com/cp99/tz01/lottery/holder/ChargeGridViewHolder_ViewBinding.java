/*
 * Binds a charge-grid cell's layout and money text into a ChargeGridViewHolder by id and clears
 * both on unbind.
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

public class ChargeGridViewHolder_ViewBinding implements Unbinder {
  private ChargeGridViewHolder target;

  @UiThread
  public ChargeGridViewHolder_ViewBinding(ChargeGridViewHolder target, View source) {
    this.target = target;

    target.chargeItem = Utils.findRequiredViewAsType(source, R.id.layout_charge_grid_item, "field 'chargeItem'", RelativeLayout.class);
    // A wrong type or a missing id throws IllegalStateException whose message cites 'montyText'.
    target.montyText = Utils.findRequiredViewAsType(source, R.id.text_charge_grid_item_money, "field 'montyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    ChargeGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeItem = null;
    target.montyText = null;
  }
}
