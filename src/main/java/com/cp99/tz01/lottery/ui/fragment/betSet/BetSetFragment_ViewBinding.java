/*
 * Binds BetSetFragment's RecyclerView field from the inflated view and clears it again on unbind.
 * findRequiredViewAsType throws if the view with that id is missing or has another type.
 */
package com.cp99.tz01.lottery.ui.fragment.betSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BetSetFragment_ViewBinding implements Unbinder {
  private BetSetFragment target;

  @UiThread
  public BetSetFragment_ViewBinding(BetSetFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_setting, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetSetFragment target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
