/*
 * Finds HelpGuideFragment's grid by id, requires it to be a NestingLineMarginGridView, and stores
 * it in the fragment's field. unbind clears the field and the target, and throws if called a
 * second time.
 */
package com.cp99.tz01.lottery.ui.fragment.helpCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingLineMarginGridView;

public class HelpGuideFragment_ViewBinding implements Unbinder {
  private HelpGuideFragment target;

  @UiThread
  public HelpGuideFragment_ViewBinding(HelpGuideFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_help_guide, "field 'mGridView'", NestingLineMarginGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
