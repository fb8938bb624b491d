/*
 * Looks up the five child views of a betting-slip list item by resource id and stores them in the
 * matching public fields of a BettingSlipsPcddViewHolder, then clears them again on unbind. The
 * constructor must run before unbind, and unbind may run only once.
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

public class BettingSlipsPcddViewHolder_ViewBinding implements Unbinder {
  private BettingSlipsPcddViewHolder target;

  @UiThread
  public BettingSlipsPcddViewHolder_ViewBinding(BettingSlipsPcddViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if the id is absent from
    // source or the view has another type.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_pcdd_item_type, "field 'typeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_pcdd_item_number, "field 'numberText'", TextView.class);
    target.oddsText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_pcdd_item_odds, "field 'oddsText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_pcdd_item_amount, "field 'amountText'", TextView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_slips_pcdd_item_close, "field 'closeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingSlipsPcddViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.numberText = null;
    target.oddsText = null;
    target.amountText = null;
    target.closeLayout = null;
  }
}
