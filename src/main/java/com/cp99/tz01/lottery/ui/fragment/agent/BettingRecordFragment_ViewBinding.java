/*
 * Looks up the fragment's swipe-refresh layout, recycler and empty layout in the inflated view and
 * assigns them to its fields. unbind nulls those fields again, and calling it a second time
 * throws.
 */
package com.cp99.tz01.lottery.ui.fragment.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingRecordFragment_ViewBinding implements Unbinder {
  private BettingRecordFragment target;

  @UiThread
  public BettingRecordFragment_ViewBinding(BettingRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view has
    // another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_empty, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingRecordFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyLayout = null;
  }
}
