/*
 * Fills the LinearLayout and TextView fields of a HomeTrendGridViewHolder by resource id and
 * clears them on unbind. Both lookups check types, and unbind works only once.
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

public class HomeTrendGridViewHolder_ViewBinding implements Unbinder {
  private HomeTrendGridViewHolder target;

  @UiThread
  public HomeTrendGridViewHolder_ViewBinding(HomeTrendGridViewHolder target, View source) {
    this.target = target;

    // The container must be a LinearLayout under this id; a different container type throws here.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_pcdd_grid_item, "field 'itemLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_pcdd_grid_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTrendGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding single-use.
    this.target = null;

    target.itemLayout = null;
    target.nameText = null;
  }
}
