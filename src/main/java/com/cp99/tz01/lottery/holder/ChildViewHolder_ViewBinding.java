/*
 * Assigns all eight view fields of a ChildViewHolder by resource id, with type checks, and clears
 * the same eight fields on unbind. The four containers are looked up first and the four images
 * after them. Unbind must follow a successful construction and can run only once. The order has no
 * effect on the result, because every lookup reads only the source tree and none depends on
 * another field.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChildViewHolder_ViewBinding implements Unbinder {
  private ChildViewHolder target;

  @UiThread
  public ChildViewHolder_ViewBinding(ChildViewHolder target, View source) {
    this.target = target;

    // Every id must be present in the source view; a single missing id stops the constructor with
    // an exception, and fields after it stay unset.
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_manage_child_next, "field 'nextLayout'", LinearLayout.class);
    target.modifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_manage_child_modify, "field 'modifyLayout'", LinearLayout.class);
    target.transferLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_manage_child_transfer, "field 'transferLayout'", LinearLayout.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_manage_child_report, "field 'reportLayout'", LinearLayout.class);
    // The class argument, not the field name, drives the cast check, so these four Layout-named
    // fields are verified as ImageView.
    target.imagenextLayout = Utils.findRequiredViewAsType(source, R.id.image_agent_manage_child_next, "field 'imagenextLayout'", ImageView.class);
    target.imagemodifyLayout = Utils.findRequiredViewAsType(source, R.id.image_agent_manage_child_modify, "field 'imagemodifyLayout'", ImageView.class);
    target.imagetransferLayout = Utils.findRequiredViewAsType(source, R.id.image_agent_manage_child_transfer, "field 'imagetransferLayout'", ImageView.class);
    target.imagereportLayout = Utils.findRequiredViewAsType(source, R.id.image_agent_manage_child_report, "field 'imagereportLayout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first leaves a later call to unbind with a null target, which the
    // guard above turns into an exception.
    this.target = null;

    // Every field set in the constructor is nulled here as well; a field added to the holder needs
    // a line in both places, or it keeps its view after unbind.
    target.nextLayout = null;
    target.modifyLayout = null;
    target.transferLayout = null;
    target.reportLayout = null;
    target.imagenextLayout = null;
    target.imagemodifyLayout = null;
    target.imagetransferLayout = null;
    target.imagereportLayout = null;
  }
}
