/*
 * Links HomeWinningListFragment's recycler field to the view with id recycler_winning_list under
 * the given root, and unbind releases it by clearing the field. unbind works once, and a second
 * call throws.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.AutoPollRecyclerView;

public class HomeWinningListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; set to null once unbound.
   */
  private HomeWinningListFragment target;

  @UiThread
  public HomeWinningListFragment_ViewBinding(HomeWinningListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AutoPollRecyclerView; the quoted field name goes
    // into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_winning_list, "field 'mRecyclerView'", AutoPollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWinningListFragment target = this.target;
    // Guards against a second unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
