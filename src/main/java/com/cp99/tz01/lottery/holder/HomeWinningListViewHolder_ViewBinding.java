/*
 * Binds the three TextViews of a HomeWinningListViewHolder by resource id, with type checks, and
 * clears them on unbind. The constructor throws on the first missing or wrongly typed view. Unbind
 * may be called once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class HomeWinningListViewHolder_ViewBinding implements Unbinder {
  private HomeWinningListViewHolder target;

  @UiThread
  public HomeWinningListViewHolder_ViewBinding(HomeWinningListViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_winning_list_item_username, "field 'nameText'", TextView.class);
    // The id text_winning_list_item_prizeTotal mixes case, so it must match the layout exactly or
    // this lookup fails.
    target.prizeTotalText = Utils.findRequiredViewAsType(source, R.id.text_winning_list_item_prizeTotal, "field 'prizeTotalText'", TextView.class);
    target.lotteryNameText = Utils.findRequiredViewAsType(source, R.id.text_winning_list_item_lotteryname, "field 'lotteryNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWinningListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is null, the guard above rejects any further unbind.
    this.target = null;

    // Releases the same three views that the constructor bound.
    target.nameText = null;
    target.prizeTotalText = null;
    target.lotteryNameText = null;
  }
}
