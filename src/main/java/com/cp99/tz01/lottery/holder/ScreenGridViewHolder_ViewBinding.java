/*
 * Binds the layout and text fields of a ScreenGridViewHolder to views found by id under source.
 * unbind() clears both fields and its own reference to the holder.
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

public class ScreenGridViewHolder_ViewBinding implements Unbinder {
  private ScreenGridViewHolder target;

  @UiThread
  public ScreenGridViewHolder_ViewBinding(ScreenGridViewHolder target, View source) {
    this.target = target;

    // Both views are required: the lookup throws if either id is missing from source or points to
    // a view of another class.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_screen_grid_item, "field 'itemLayout'", LinearLayout.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.text_screen_grid_item, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenGridViewHolder target = this.target;
    // Guards against a second unbind, so only the first call clears anything and any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.itemText = null;
  }
}
