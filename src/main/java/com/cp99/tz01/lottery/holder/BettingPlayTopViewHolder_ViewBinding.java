/*
 * Finds the name TextView for a BettingPlayTopViewHolder by id, stores it in nameText, and clears
 * it on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingPlayTopViewHolder_ViewBinding implements Unbinder {
  private BettingPlayTopViewHolder target;

  @UiThread
  public BettingPlayTopViewHolder_ViewBinding(BettingPlayTopViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no text_betting_playway_top_item or if that view is not a
    // TextView.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_playway_top_item, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingPlayTopViewHolder target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
