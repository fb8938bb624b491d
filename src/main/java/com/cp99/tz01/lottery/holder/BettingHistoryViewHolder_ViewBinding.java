/*
 * Assigns the history entry's TextView to BettingHistoryViewHolder.btnText and clears it on
 * unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingHistoryViewHolder_ViewBinding implements Unbinder {
  private BettingHistoryViewHolder target;

  @UiThread
  public BettingHistoryViewHolder_ViewBinding(BettingHistoryViewHolder target, View source) {
    this.target = target;

    // Throws if text_betting_history_item is missing or is not a TextView, so btnText is never
    // left null after construction.
    target.btnText = Utils.findRequiredViewAsType(source, R.id.text_betting_history_item, "field 'btnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingHistoryViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnText = null;
  }
}
