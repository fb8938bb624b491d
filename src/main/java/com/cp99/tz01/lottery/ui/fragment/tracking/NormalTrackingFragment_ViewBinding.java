/*
 * ButterKnife binding for NormalTrackingFragment: the constructor finds the recycler view and the
 * two edit fields in the given root view by ID and writes them into the fragment's fields, and
 * unbind sets those fields back to null.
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

public class NormalTrackingFragment_ViewBinding implements Unbinder {
  private NormalTrackingFragment target;

  @UiThread
  public NormalTrackingFragment_ViewBinding(NormalTrackingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_normal_tracking, "field 'mRecyclerView'", RecyclerView.class);
    target.periodNumEdit = Utils.findRequiredViewAsType(source, R.id.edit_normal_tracking_period_num, "field 'periodNumEdit'", EditText.class);
    target.multipleEdit = Utils.findRequiredViewAsType(source, R.id.edit_normal_tracking_period_multiple, "field 'multipleEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalTrackingFragment target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.periodNumEdit = null;
    target.multipleEdit = null;
  }
}
