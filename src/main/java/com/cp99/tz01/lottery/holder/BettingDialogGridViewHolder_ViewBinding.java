/*
 * Binds a BettingDialogGridViewHolder's two TextViews, ballText and numberText, from one item
 * view, and later releases them. The constructor finds each view by id and assigns it to the
 * holder's public field. unbind nulls those fields and may run only once per binding.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingDialogGridViewHolder_ViewBinding implements Unbinder {
  private BettingDialogGridViewHolder target;

  @UiThread
  public BettingDialogGridViewHolder_ViewBinding(BettingDialogGridViewHolder target, View source) {
    this.target = target;

    target.ballText = Utils.findRequiredViewAsType(source, R.id.text_dialog_betting_grid_ball, "field 'ballText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_dialog_betting_grid_item, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingDialogGridViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballText = null;
    target.numberText = null;
  }
}
