/*
 * Looks up the four views of a cash-record row by id, assigns them to a CashRecordViewHolder, and
 * on unbind drops both its own reference and the holder's view references.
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

public class CashRecordViewHolder_ViewBinding implements Unbinder {
  private CashRecordViewHolder target;

  @UiThread
  public CashRecordViewHolder_ViewBinding(CashRecordViewHolder target, View source) {
    this.target = target;

    // The quoted field text only feeds the exception message when a view is missing or of the
    // wrong type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_cash_record_item, "field 'itemLayout'", RelativeLayout.class);
    target.feeText = Utils.findRequiredViewAsType(source, R.id.text_cash_record_item_fee, "field 'feeText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_cash_record_item_time, "field 'timeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_cash_record_item_status, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordViewHolder target = this.target;
    // Calling unbind twice throws, so callers must track whether they have already released the
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.feeText = null;
    target.timeText = null;
    target.statusText = null;
  }
}
