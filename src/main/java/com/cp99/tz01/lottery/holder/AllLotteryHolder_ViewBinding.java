/*
 * Assigns the name text and NestingGridView of an AllLotteryHolder from the row view. unbind nulls
 * them after dropping its target.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class AllLotteryHolder_ViewBinding implements Unbinder {
  private AllLotteryHolder target;

  @UiThread
  public AllLotteryHolder_ViewBinding(AllLotteryHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_all_lottery_item_name, "field 'nameText'", TextView.class);
    // Any view of another class with this id fails here, with an exception naming gridItem.
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_all_lottery_item, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLotteryHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.gridItem = null;
  }
}
