/*
 * Fills and clears the name text and check image of a ChargeBankGridViewHolder; the target is a
 * plain object, so the binder works with whatever view the holder was given.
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

public class ChargeBankGridViewHolder_ViewBinding implements Unbinder {
  private ChargeBankGridViewHolder target;

  @UiThread
  public ChargeBankGridViewHolder_ViewBinding(ChargeBankGridViewHolder target, View source) {
    this.target = target;

    // Both ids must exist under source with the stated types, or the lookup throws
    // IllegalStateException.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.image_charge_bank_type_check, "field 'checkBox'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_charge_bank_type_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeBankGridViewHolder target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameText = null;
  }
}
