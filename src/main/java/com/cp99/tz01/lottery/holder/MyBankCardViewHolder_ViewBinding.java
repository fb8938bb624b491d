/*
 * Fills and clears the five view fields of a MyBankCardViewHolder. The constructor looks up each
 * id in the source view, checking its type. unbind sets the same fields to null and may be called
 * once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class MyBankCardViewHolder_ViewBinding implements Unbinder {
  private MyBankCardViewHolder target;

  @UiThread
  public MyBankCardViewHolder_ViewBinding(MyBankCardViewHolder target, View source) {
    this.target = target;

    target.ownerNameText = Utils.findRequiredViewAsType(source, R.id.text_my_bank_card_ownername, "field 'ownerNameText'", TextView.class);
    // The id must match the layout's id exactly as written here, or the lookup throws
    // IllegalStateException for iconImage.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iamge_my_bank_card_icon, "field 'iconImage'", ImageView.class);
    target.cardNameText = Utils.findRequiredViewAsType(source, R.id.text_my_bank_card_name, "field 'cardNameText'", TextView.class);
    target.cardNoText = Utils.findRequiredViewAsType(source, R.id.text_my_bank_card_no, "field 'cardNoText'", TextView.class);
    target.openBankText = Utils.findRequiredViewAsType(source, R.id.text_my_bank_card_open_bank, "field 'openBankText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardViewHolder target = this.target;
    // Rejects a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in declaration order; the order has no effect since each assignment stands
    // alone.
    target.ownerNameText = null;
    target.iconImage = null;
    target.cardNameText = null;
    target.cardNoText = null;
    target.openBankText = null;
  }
}
