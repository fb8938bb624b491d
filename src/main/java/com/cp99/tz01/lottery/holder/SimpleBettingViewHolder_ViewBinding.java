/*
 * Sets and clears the single itemText field of a SimpleBettingViewHolder. The constructor finds
 * the TextView by id under source. unbind() nulls the holder reference first and then the field.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class SimpleBettingViewHolder_ViewBinding implements Unbinder {
  private SimpleBettingViewHolder target;

  @UiThread
  public SimpleBettingViewHolder_ViewBinding(SimpleBettingViewHolder target, View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.text_simple_betting_item, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleBettingViewHolder target = this.target;
    // A null target means unbind already ran, and the repeat call throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
