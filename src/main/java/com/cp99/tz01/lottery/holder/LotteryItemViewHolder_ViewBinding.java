/*
 * Binds and clears the one childText field of a LotteryItemViewHolder. The constructor finds the
 * id in the source view and checks its type. unbind nulls the field and is allowed once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.SqureTextView;

public class LotteryItemViewHolder_ViewBinding implements Unbinder {
  private LotteryItemViewHolder target;

  @UiThread
  public LotteryItemViewHolder_ViewBinding(LotteryItemViewHolder target, View source) {
    this.target = target;

    target.childText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_child, "field 'childText'", SqureTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryItemViewHolder target = this.target;
    // Stops a repeated unbind with IllegalStateException, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childText = null;
  }
}
