/*
 * Binds the four text fields of a TransactionDetailViewHolder to views under source and later
 * releases them. The constructor keeps the holder, then looks up each view by id as a TextView.
 * unbind() drops the holder and nulls the four fields in the order they were set.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class TransactionDetailViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailViewHolder target;

  @UiThread
  public TransactionDetailViewHolder_ViewBinding(TransactionDetailViewHolder target, View source) {
    this.target = target;

    // An absent id, or a view at that id that is not a TextView, throws here, and the quoted field
    // name appears in the message.
    target.userCodeText = Utils.findRequiredViewAsType(source, R.id.text_transaction_detail_item_userCode, "field 'userCodeText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_transaction_detail_item_amount, "field 'amountText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_transaction_detail_item_time, "field 'timeText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_transaction_detail_item_desc, "field 'descText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.userCodeText = null;
    target.amountText = null;
    target.timeText = null;
    target.descText = null;
  }
}
