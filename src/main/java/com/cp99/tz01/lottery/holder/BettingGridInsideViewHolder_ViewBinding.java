/*
 * Fills the four public view fields of a BettingGridInsideViewHolder from an item view and clears
 * them on unbind. Each lookup uses an id from R and checks the found view's class. If the layout's
 * ids or widget types change, the holder's field types must change with them.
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
import com.cp99.tz01.lottery.widget.SquareLinearLayout;

public class BettingGridInsideViewHolder_ViewBinding implements Unbinder {
  private BettingGridInsideViewHolder target;

  @UiThread
  public BettingGridInsideViewHolder_ViewBinding(BettingGridInsideViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, raised when the id is absent or
    // the view is not a SquareLinearLayout.
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.layout_betting_grid_item, "field 'gridItem'", SquareLinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_grid_parent, "field 'parentLayout'", RelativeLayout.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_betting_grid_item_number, "field 'numberText'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.text_betting_grid_item_rate, "field 'rateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingGridInsideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws at the check above instead
    // of running again.
    this.target = null;

    target.gridItem = null;
    target.parentLayout = null;
    target.numberText = null;
    target.rateText = null;
  }
}
