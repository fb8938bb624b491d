/*
 * Connects a BettingGridViewViewHolder to one inflated card by looking up a CardView and three
 * TextViews by id, then detaches them on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingGridViewViewHolder_ViewBinding implements Unbinder {
  private BettingGridViewViewHolder target;

  @UiThread
  public BettingGridViewViewHolder_ViewBinding(BettingGridViewViewHolder target, View source) {
    this.target = target;

    // The cast check uses the support-library CardView class, so the layout must use that widget
    // for this lookup to pass.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_gridview_item, "field 'itemLayout'", CardView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_gridview_name, "field 'nameText'", TextView.class);
    target.oddsText = Utils.findRequiredViewAsType(source, R.id.text_betting_gridview_odds, "field 'oddsText'", TextView.class);
    target.numbersText = Utils.findRequiredViewAsType(source, R.id.text_betting_gridview_numbers, "field 'numbersText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingGridViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws rather than
    // quietly succeeding.
    this.target = null;

    // Clearing all four references stops the holder from keeping the card's views reachable.
    target.itemLayout = null;
    target.nameText = null;
    target.oddsText = null;
    target.numbersText = null;
  }
}
