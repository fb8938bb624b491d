/*
 * Writes and later clears the six view fields of a LotteryViewHolder. The constructor resolves
 * each id inside the source view and stores the typed result in the holder. unbind nulls the same
 * six fields and throws if it runs twice.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class LotteryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind.
   */
  private LotteryViewHolder target;

  @UiThread
  public LotteryViewHolder_ViewBinding(LotteryViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException with
    // the quoted field name, leaving the fields before it assigned and the rest untouched.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_lottery_item, "field 'itemLayout'", RelativeLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_lottery_item_icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_name, "field 'nameText'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_period, "field 'periodText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_date, "field 'dateText'", TextView.class);
    target.gridItem = Utils.findRequiredViewAsType(source, R.id.grid_lottery_item, "field 'gridItem'", NestingGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryViewHolder target = this.target;
    // The second and later unbind calls end here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the holder no longer refers to the row views.
    target.itemLayout = null;
    target.iconImage = null;
    target.nameText = null;
    target.periodText = null;
    target.dateText = null;
    target.gridItem = null;
  }
}
