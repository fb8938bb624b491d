/*
 * Binds the check box and name text of a BetPosBarGridViewHolder from the cell view, and clears
 * them on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BetPosBarGridViewHolder_ViewBinding implements Unbinder {
  private BetPosBarGridViewHolder target;

  @UiThread
  public BetPosBarGridViewHolder_ViewBinding(BetPosBarGridViewHolder target, View source) {
    this.target = target;

    // Needs a CheckBox with this id in source. Otherwise it throws with checkBox in the message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_bet_pos_bar_grid_item, "field 'checkBox'", CheckBox.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_bet_pos_bar_grid_item, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetPosBarGridViewHolder target = this.target;
    // Once cleared, target is null, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so the holder no longer refers to the cell's views.
    target.checkBox = null;
    target.nameText = null;
  }
}
