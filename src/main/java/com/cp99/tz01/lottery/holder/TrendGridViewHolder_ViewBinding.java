/*
 * Binds the layout and name text of a TrendGridViewHolder to views found by id under source.
 * unbind() clears both fields together with the stored holder reference.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class TrendGridViewHolder_ViewBinding implements Unbinder {
  private TrendGridViewHolder target;

  @UiThread
  public TrendGridViewHolder_ViewBinding(TrendGridViewHolder target, View source) {
    this.target = target;

    // The lookup throws if either id is absent from source or holds a view of another class, and
    // the quoted field text goes into the error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_pcdd_grid_item, "field 'itemLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_pcdd_grid_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendGridViewHolder target = this.target;
    // Throws on a second call because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.nameText = null;
  }
}
