/*
 * Butter Knife binding for the load-more row holder: the constructor finds the required progress
 * bar in the item view and stores it in the holder, and unbind clears that field and the stored
 * target.
 */
package com.cp99.tz01.lottery.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LoadMoreAdapter$LoadMoreViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoadMoreAdapter.LoadMoreViewAdapter.ViewHolder target;

  @UiThread
  public LoadMoreAdapter$LoadMoreViewAdapter$ViewHolder_ViewBinding(LoadMoreAdapter.LoadMoreViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreAdapter.LoadMoreViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
