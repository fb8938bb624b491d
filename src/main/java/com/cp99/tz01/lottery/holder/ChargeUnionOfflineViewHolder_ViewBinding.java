/*
 * Finds the four child views of one union offline charge row inside a given root view and stores
 * them in the holder's public fields, then clears those same fields on unbind. The constructor
 * does the whole lookup at once, and unbind reverses it. Binding and unbinding are paired: unbind
 * works once, and a second call finds the target already cleared and throws.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeUnionOfflineViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; that null is the only signal the guard in
   * unbind reads.
   */
  private ChargeUnionOfflineViewHolder target;

  @UiThread
  public ChargeUnionOfflineViewHolder_ViewBinding(ChargeUnionOfflineViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field if the id is missing from
    // the source tree or the view has another type, so a layout mismatch fails here at bind time,
    // not at first use.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_union_offline, "field 'itemLayout'", LinearLayout.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_bank, "field 'bankText'", TextView.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_payee, "field 'payeeText'", TextView.class);
    target.remittanceText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_remittance, "field 'remittanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeUnionOfflineViewHolder target = this.target;
    // Failing loudly on a second call makes a double release visible instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.bankText = null;
    target.payeeText = null;
    target.remittanceText = null;
  }
}
