/*
 * Fills all six view fields of a BettingSlipsLiuheViewHolder from one row view by id and clears
 * them on unbind. Each lookup also checks the view's class, so a changed widget type in the layout
 * must match the holder's field type.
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

public class BettingSlipsLiuheViewHolder_ViewBinding implements Unbinder {
  private BettingSlipsLiuheViewHolder target;

  @UiThread
  public BettingSlipsLiuheViewHolder_ViewBinding(BettingSlipsLiuheViewHolder target, View source) {
    this.target = target;

    // The five TextView lookups run in field order, and the first missing or mistyped id throws,
    // so the binding never ends up partly filled.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_liuhe_item_number, "field 'numberText'", TextView.class);
    target.oddsText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_liuhe_item_odds, "field 'oddsText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_liuhe_item_type, "field 'typeText'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_liuhe_item_unit, "field 'unitText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_liuhe_item_amount, "field 'amountText'", TextView.class);
    // The close area must be a RelativeLayout, matching the holder's field type.
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_slips_liuhe_item_close, "field 'closeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingSlipsLiuheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    // All six references are released, so the holder no longer keeps the row's views reachable.
    target.numberText = null;
    target.oddsText = null;
    target.typeText = null;
    target.unitText = null;
    target.amountText = null;
    target.closeLayout = null;
  }
}
