/*
 * Binds HomeHotFragment's grid view to mGridView and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingLineGridView;

public class HomeHotFragment_ViewBinding implements Unbinder {
  private HomeHotFragment target;

  @UiThread
  public HomeHotFragment_ViewBinding(HomeHotFragment target, View source) {
    this.target = target;

    // Fails with this field description if the id is missing or the view is not a
    // NestingLineGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.home_hot_grid_layout, "field 'mGridView'", NestingLineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
