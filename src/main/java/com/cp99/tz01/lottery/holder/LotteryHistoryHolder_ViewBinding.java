/*
 * Assigns and later clears the four view fields of a LotteryHistoryHolder. The constructor
 * resolves each id against the source view. unbind nulls the same fields and throws if the
 * bindings were already cleared.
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

public class LotteryHistoryHolder_ViewBinding implements Unbinder {
  private LotteryHistoryHolder target;

  @UiThread
  public LotteryHistoryHolder_ViewBinding(LotteryHistoryHolder target, View source) {
    this.target = target;

    // periodText is looked up before dateText, unlike the holder's field order; the lookups do not
    // depend on each other, so the order only decides which fields are already set if one of them
    // throws.
    target.periodText = Utils.findRequiredViewAsType(source, R.id.text_lottery_history_period, "field 'periodText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_lottery_history_time, "field 'dateText'", TextView.class);
    target.openLotteryText = Utils.findRequiredViewAsType(source, R.id.text_lottery_history_opening, "field 'openLotteryText'", TextView.class);
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_lottery_history, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryHistoryHolder target = this.target;
    // A null target means unbind already ran, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the instance counts as unbound even while the fields are
    // being nulled.
    this.target = null;

    target.periodText = null;
    target.dateText = null;
    target.openLotteryText = null;
    target.gridItem = null;
  }
}
