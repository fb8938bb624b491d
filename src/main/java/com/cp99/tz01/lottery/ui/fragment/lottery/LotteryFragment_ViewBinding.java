/*
 * Fills and clears the fragment's two bound views. The constructor looks up the swipe layout and
 * the list by id in the inflated view and stores them in the fragment's fields; unbind nulls those
 * fields and its own target, so a second unbind throws.
 */
package com.cp99.tz01.lottery.ui.fragment.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LotteryFragment_ViewBinding implements Unbinder {
  private LotteryFragment target;

  @UiThread
  public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_lottery, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_lottery, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
