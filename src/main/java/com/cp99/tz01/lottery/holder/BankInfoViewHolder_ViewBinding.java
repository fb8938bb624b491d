/*
 * Sets the row layout and the two image views of a BankInfoViewHolder from the item view. unbind
 * clears all three, and can run only once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BankInfoViewHolder_ViewBinding implements Unbinder {
  private BankInfoViewHolder target;

  @UiThread
  public BankInfoViewHolder_ViewBinding(BankInfoViewHolder target, View source) {
    this.target = target;

    // The layout must be a RelativeLayout and the two images must be ImageViews, or these lookups
    // throw and name the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_dialog_bank_item, "field 'itemLayout'", RelativeLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_dialog_bank_item_icon, "field 'iconImage'", ImageView.class);
    target.selImage = Utils.findRequiredViewAsType(source, R.id.image_dialog_bank_item_sel, "field 'selImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call fails at the check above.
    this.target = null;

    target.itemLayout = null;
    target.iconImage = null;
    target.selImage = null;
  }
}
