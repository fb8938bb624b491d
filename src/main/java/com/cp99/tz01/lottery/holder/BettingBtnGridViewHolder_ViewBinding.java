/*
 * Sets and clears the btnText field of a BettingBtnGridViewHolder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingBtnGridViewHolder_ViewBinding implements Unbinder {
  private BettingBtnGridViewHolder target;

  @UiThread
  public BettingBtnGridViewHolder_ViewBinding(BettingBtnGridViewHolder target, View source) {
    this.target = target;

    // Throws, naming btnText, if source holds no TextView with this id.
    target.btnText = Utils.findRequiredViewAsType(source, R.id.text_betting_btngrid_item, "field 'btnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingBtnGridViewHolder target = this.target;
    // target becomes null after the first unbind, so this check makes a second call throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnText = null;
  }
}
