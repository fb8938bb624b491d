/*
 * Resolves the five views of a betting row by id into a BettingViewHolder's fields and nulls them
 * on unbind. Both grids are looked up as NestingGridView, so the layout must declare that class
 * for both ids.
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
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingViewHolder_ViewBinding implements Unbinder {
  private BettingViewHolder target;

  /**
   * Runs view lookups, which belong on the main thread.
   */
  @UiThread
  public BettingViewHolder_ViewBinding(BettingViewHolder target, View source) {
    this.target = target;

    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_item_left, "field 'leftLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_item_name, "field 'nameText'", TextView.class);
    target.oddsText = Utils.findRequiredViewAsType(source, R.id.text_betting_item_odds, "field 'oddsText'", TextView.class);
    // A view of any other class under this id fails the type check and throws
    // IllegalStateException.
    target.btnGridView = Utils.findRequiredViewAsType(source, R.id.grid_betting_btn, "field 'btnGridView'", NestingGridView.class);
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_betting_item, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingViewHolder target = this.target;
    // unbind is single-use: after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.nameText = null;
    target.oddsText = null;
    target.btnGridView = null;
    target.gridItem = null;
  }
}
