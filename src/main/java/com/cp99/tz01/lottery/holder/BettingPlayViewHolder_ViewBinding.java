/*
 * Binds a BettingPlayViewHolder's title and grid views from the row view by id, and releases both
 * on unbind.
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

public class BettingPlayViewHolder_ViewBinding implements Unbinder {
  private BettingPlayViewHolder target;

  @UiThread
  public BettingPlayViewHolder_ViewBinding(BettingPlayViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_play_item_name, "field 'nameText'", TextView.class);
    // The grid view must be a NestingGridView, or this lookup throws.
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_betting_play_item, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingPlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a later unbind fail at the check above.
    this.target = null;

    target.nameText = null;
    target.gridItem = null;
  }
}
