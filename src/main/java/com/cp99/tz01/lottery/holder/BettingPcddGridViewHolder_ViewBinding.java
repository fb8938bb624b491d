/*
 * Looks up the LinearLayout and TextView that BettingPcddGridViewHolder declares, stores them in
 * its fields, and nulls them on unbind.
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

public class BettingPcddGridViewHolder_ViewBinding implements Unbinder {
  private BettingPcddGridViewHolder target;

  @UiThread
  public BettingPcddGridViewHolder_ViewBinding(BettingPcddGridViewHolder target, View source) {
    this.target = target;

    // The lookup checks the view's class, so the layout item must be a LinearLayout or a subclass
    // of it.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_pcdd_grid_item, "field 'itemLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_pcdd_grid_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingPcddGridViewHolder target = this.target;
    // unbind is single-use; once target is null, any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.nameText = null;
  }
}
