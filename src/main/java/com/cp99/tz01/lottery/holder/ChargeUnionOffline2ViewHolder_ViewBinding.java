/*
 * Finds the four views of an offline charge entry by id and stores them in a
 * ChargeUnionOffline2ViewHolder, clearing them on unbind. The ids match those bound for
 * ChargeUnionOfflineViewHolder, so both holders can wrap the same layout.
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

public class ChargeUnionOffline2ViewHolder_ViewBinding implements Unbinder {
  private ChargeUnionOffline2ViewHolder target;

  @UiThread
  public ChargeUnionOffline2ViewHolder_ViewBinding(ChargeUnionOffline2ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // declared type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_union_offline, "field 'itemLayout'", LinearLayout.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_bank, "field 'bankText'", TextView.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_payee, "field 'payeeText'", TextView.class);
    target.remittanceText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_offline_remittance, "field 'remittanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeUnionOffline2ViewHolder target = this.target;
    // A second unbind throws rather than nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.bankText = null;
    target.payeeText = null;
    target.remittanceText = null;
  }
}
