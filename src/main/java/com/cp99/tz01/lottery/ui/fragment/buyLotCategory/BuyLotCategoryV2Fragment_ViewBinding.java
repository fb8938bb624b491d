/*
 * Binds the fragment's refresh layout and card container from the inflated view by id and type. On
 * unbind it nulls both fields so the fragment no longer holds the views.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLotCategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.HerticalSwipeRefreshLayout;

//购彩大厅彩种列表 V2版本的视图绑定
public class BuyLotCategoryV2Fragment_ViewBinding implements Unbinder {
  private BuyLotCategoryV2Fragment target;

  @UiThread
  public BuyLotCategoryV2Fragment_ViewBinding(BuyLotCategoryV2Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_buy_lot_category, "field 'swipeRefreshLayout'", HerticalSwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_buy_lot_category_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLotCategoryV2Fragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.container = null;
  }
}
