/*
 * Sets the three text views of an AgentCommissionViewHolder by id from the row view. On unbind it
 * drops its holder reference first and then nulls each field.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentCommissionViewHolder_ViewBinding implements Unbinder {
  private AgentCommissionViewHolder target;

  @UiThread
  public AgentCommissionViewHolder_ViewBinding(AgentCommissionViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped view throws, which leaves the
    // later fields unset.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_commission_item_type, "field 'typeText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_commission_item_amount, "field 'amountText'", TextView.class);
    target.commissionText = Utils.findRequiredViewAsType(source, R.id.text_commission_item_commission, "field 'commissionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCommissionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that a repeated unbind throws instead of running twice.
    this.target = null;

    target.typeText = null;
    target.amountText = null;
    target.commissionText = null;
  }
}
