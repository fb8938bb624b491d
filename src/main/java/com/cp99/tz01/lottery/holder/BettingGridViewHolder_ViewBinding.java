/*
 * Resolves the two views that BettingGridViewHolder declares, hands them to its fields, and nulls
 * them again when unbind is called.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.SqureTextView;

public class BettingGridViewHolder_ViewBinding implements Unbinder {
  private BettingGridViewHolder target;

  @UiThread
  public BettingGridViewHolder_ViewBinding(BettingGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is not under source or the
    // view cannot be cast to SqureTextView.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_betting_grid_item_number, "field 'numberText'", SqureTextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.text_betting_grid_item_rate, "field 'rateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingGridViewHolder target = this.target;
    // Only the first unbind on a binding succeeds; each later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberText = null;
    target.rateText = null;
  }
}
