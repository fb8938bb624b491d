/*
 * Wires a RechargeRecordViewHolder to its row views and later lets them go. The constructor keeps
 * the holder and assigns its layout and three text fields from views found under source by id.
 * unbind() forgets the holder and nulls the same four fields, in the order they were set.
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

public class RechargeRecordViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordViewHolder target;

  @UiThread
  public RechargeRecordViewHolder_ViewBinding(RechargeRecordViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field text
    // in the message. The layout must therefore contain all four ids.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_recharge_record_item, "field 'itemLayout'", RelativeLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_recharge_record_content, "field 'contentText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_recharge_record_date, "field 'dateText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_recharge_record_status, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the field be cleared first while the views stay reachable through the
    // copy.
    this.target = null;

    target.itemLayout = null;
    target.contentText = null;
    target.dateText = null;
    target.statusText = null;
  }
}
