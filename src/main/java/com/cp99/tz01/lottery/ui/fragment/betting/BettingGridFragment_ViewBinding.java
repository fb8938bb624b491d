/*
 * Binds BettingGridFragment's grid and error panel from the inflated view. Clicks on the panel are
 * routed to the fragment's onClick through ButterKnife's debouncing listener. unbind nulls both
 * fields and removes the click listener, and it may be called only once.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingGridFragment_ViewBinding implements Unbinder {
  private BettingGridFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View networkErrorView;

  @UiThread
  public BettingGridFragment_ViewBinding(final BettingGridFragment target, View source) {
    this.target = target;

    target.mBettingGridView = Utils.findRequiredViewAsType(source, R.id.grid_betting, "field 'mBettingGridView'", NestingGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_network_error, "field 'networkErrorLayout' and method 'onClick'");
    // castView checks that the view found for the click handler is also a LinearLayout.
    target.networkErrorLayout = Utils.castView(view, R.id.layout_network_error, "field 'networkErrorLayout'", LinearLayout.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it; the clicked view is passed on,
        // and onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBettingGridView = null;
    target.networkErrorLayout = null;

    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
