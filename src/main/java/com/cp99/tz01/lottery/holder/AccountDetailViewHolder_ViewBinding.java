/*
 * Sets and clears the view fields of an AccountDetailViewHolder. The constructor looks up each
 * view by id in the source row and assigns it to the holder, and unbind nulls the fields once so
 * that the holder no longer refers to the row's views.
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

public class AccountDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private AccountDetailViewHolder target;

  @UiThread
  public AccountDetailViewHolder_ViewBinding(AccountDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view found has a different type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_account_detail_item, "field 'itemLayout'", RelativeLayout.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_account_detail_type, "field 'typeText'", TextView.class);
    target.datetimeText = Utils.findRequiredViewAsType(source, R.id.text_account_detail_datetime, "field 'datetimeText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.text_account_detail_money, "field 'moneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.typeText = null;
    target.datetimeText = null;
    target.moneyText = null;
  }
}
