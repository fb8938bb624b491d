/*
 * ButterKnife binding for SeniorTrackingFragment: the constructor finds the recycler view and the
 * four edit fields in the root view by ID and writes them into the fragment, and unbind sets the
 * same five fields back to null.
 */
package com.cp99.tz01.lottery.ui.fragment.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class SeniorTrackingFragment_ViewBinding implements Unbinder {
  private SeniorTrackingFragment target;

  @UiThread
  public SeniorTrackingFragment_ViewBinding(SeniorTrackingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type,
    // and the quoted field name is used in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_senior_tracking, "field 'mRecyclerView'", RecyclerView.class);
    target.periodNumEdit = Utils.findRequiredViewAsType(source, R.id.edit_senior_tracking_period_num, "field 'periodNumEdit'", EditText.class);
    target.multipleEdit = Utils.findRequiredViewAsType(source, R.id.edit_senior_tracking_period_multiple, "field 'multipleEdit'", EditText.class);
    target.intervalPeriodEdit = Utils.findRequiredViewAsType(source, R.id.edit_senior_tracking_period_every, "field 'intervalPeriodEdit'", EditText.class);
    target.multiplyPeriodEdit = Utils.findRequiredViewAsType(source, R.id.edit_senior_tracking_period_multiply, "field 'multiplyPeriodEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorTrackingFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; fragment code that runs
    // after this must not touch them.
    target.mRecyclerView = null;
    target.periodNumEdit = null;
    target.multipleEdit = null;
    target.intervalPeriodEdit = null;
    target.multiplyPeriodEdit = null;
  }
}
