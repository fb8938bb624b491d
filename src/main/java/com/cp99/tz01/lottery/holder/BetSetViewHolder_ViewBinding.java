/*
 * Assigns the three text views of a BetSetViewHolder by id from the row view. unbind nulls them
 * after clearing its own reference.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BetSetViewHolder_ViewBinding implements Unbinder {
  private BetSetViewHolder target;

  @UiThread
  public BetSetViewHolder_ViewBinding(BetSetViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing from source or the view is not
    // a TextView. The later fields then stay unset.
    target.programText = Utils.findRequiredViewAsType(source, R.id.text_setting_item_program, "field 'programText'", TextView.class);
    target.numberLimitText = Utils.findRequiredViewAsType(source, R.id.text_setting_item_numberlimit, "field 'numberLimitText'", TextView.class);
    target.moneyLimitText = Utils.findRequiredViewAsType(source, R.id.text_setting_item_moneylimit, "field 'moneyLimitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetSetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes unbind work only once, because the null check above rejects any repeat.
    this.target = null;

    target.programText = null;
    target.numberLimitText = null;
    target.moneyLimitText = null;
  }
}
