/*
 * Binds BettingRecyclerViewFragment's four views from the inflated layout. Clicks on the error
 * panel go to its onClick through ButterKnife's debouncing listener. A missing or mistyped view
 * makes the constructor throw. unbind may run only once: it nulls every bound field, detaches the
 * click listener and drops its own reference to the panel.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingRecyclerViewFragment_ViewBinding implements Unbinder {
  private BettingRecyclerViewFragment target;

  /**
   * The panel view itself, held so that unbind can remove the listener after the target's field is
   * cleared.
   */
  private View networkErrorView;

  @UiThread
  public BettingRecyclerViewFragment_ViewBinding(final BettingRecyclerViewFragment target, View source) {
    this.target = target;

    target.positionBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_position_bar, "field 'positionBarLayout'", LinearLayout.class);
    target.mPositionGridView = Utils.findRequiredViewAsType(source, R.id.gird_betting_position_bar, "field 'mPositionGridView'", NestingGridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_betting, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both of them.
    view = Utils.findRequiredView(source, R.id.layout_network_error, "field 'networkErrorLayout' and method 'onClick'");
    target.networkErrorLayout = Utils.castView(view, R.id.layout_network_error, "field 'networkErrorLayout'", LinearLayout.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and the fragment's onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionBarLayout = null;
    target.mPositionGridView = null;
    target.mRecyclerView = null;
    target.networkErrorLayout = null;

    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
