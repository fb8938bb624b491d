/*
 * Sets btnText and zodiacText on a BettingLiuheHisViewHolder from an item view by id, and later
 * nulls both. unbind throws if it is called twice.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingLiuheHisViewHolder_ViewBinding implements Unbinder {
  private BettingLiuheHisViewHolder target;

  @UiThread
  public BettingLiuheHisViewHolder_ViewBinding(BettingLiuheHisViewHolder target, View source) {
    this.target = target;

    // The field is named btnText, but it is bound to the number view's id.
    target.btnText = Utils.findRequiredViewAsType(source, R.id.text_betting_liuhe_his_item_number, "field 'btnText'", TextView.class);
    target.zodiacText = Utils.findRequiredViewAsType(source, R.id.text_betting_liuhe_his_item_zodiac, "field 'zodiacText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingLiuheHisViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnText = null;
    target.zodiacText = null;
  }
}
