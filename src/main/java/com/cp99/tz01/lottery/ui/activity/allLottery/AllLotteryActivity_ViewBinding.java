/*
 * Connects AllLotteryActivity to its inflated layout. The constructor assigns the recycler view
 * field and routes debounced clicks on the back view to target.onClick; unbind undoes both. The
 * required-view lookups throw if an id is missing or has the wrong type.
 */
package com.cp99.tz01.lottery.ui.activity.allLottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AllLotteryActivity_ViewBinding implements Unbinder {
  private AllLotteryActivity target;

  private View backView;

  @UiThread
  public AllLotteryActivity_ViewBinding(final AllLotteryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all_lottery, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_all_lottery, "method 'onClick'");
    // Kept only so unbind can remove the listener it sets.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLotteryActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
