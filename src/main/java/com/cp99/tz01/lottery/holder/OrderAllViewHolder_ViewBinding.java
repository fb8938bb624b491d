/*
 * Assigns and later clears the seven view fields of an OrderAllViewHolder. The constructor
 * resolves each id within the source view and stores the typed view in the holder. unbind nulls
 * the same fields and throws if called a second time.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class OrderAllViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to mark the bindings as cleared.
   */
  private OrderAllViewHolder target;

  @UiThread
  public OrderAllViewHolder_ViewBinding(OrderAllViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is absent or
    // the view has another type; fields assigned before it stay set.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item, "field 'itemLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_order_item_name, "field 'nameText'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.text_order_item_period, "field 'periodText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.text_order_item_money, "field 'moneyText'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.text_order_item_rule, "field 'ruleText'", TextView.class);
    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.image_order_item_reward, "field 'rewardImage'", ImageView.class);
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.text_order_item_reward, "field 'rewardText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllViewHolder target = this.target;
    // Any unbind after the first stops here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven fields the constructor assigned, leaving none pointing at the row views.
    target.itemLayout = null;
    target.nameText = null;
    target.periodText = null;
    target.moneyText = null;
    target.ruleText = null;
    target.rewardImage = null;
    target.rewardText = null;
  }
}
