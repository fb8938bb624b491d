/*
 * Binds a BettingPlay2ViewHolder's title TextView and NestingGridView from the row view, and nulls
 * both on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingPlay2ViewHolder_ViewBinding implements Unbinder {
  private BettingPlay2ViewHolder target;

  @UiThread
  public BettingPlay2ViewHolder_ViewBinding(BettingPlay2ViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_play_item_name, "field 'nameText'", TextView.class);
    // The grid lookup throws unless grid_betting_play_item is a NestingGridView.
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_betting_play_item, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingPlay2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws instead of repeating the work.
    this.target = null;

    target.nameText = null;
    target.gridItem = null;
  }
}
