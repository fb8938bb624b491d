/*
 * Connects a NormalTrackingViewHolder to its item layout: the constructor finds six views by id,
 * checks their types and stores them in the holder's fields, and unbind sets those fields back to
 * null. ButterKnife.bind locates this class through the holder's binary class name followed by the
 * _ViewBinding suffix.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class NormalTrackingAdapter$NormalTrackingViewHolder_ViewBinding implements Unbinder {
  private NormalTrackingAdapter.NormalTrackingViewHolder target;

  @UiThread
  public NormalTrackingAdapter$NormalTrackingViewHolder_ViewBinding(NormalTrackingAdapter.NormalTrackingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type.
    target.periodNoText = Utils.findRequiredViewAsType(source, R.id.text_normal_tracking_item_no, "field 'periodNoText'", TextView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.text_normal_tracking_item_add, "field 'addText'", TextView.class);
    target.multipleEdit = Utils.findRequiredViewAsType(source, R.id.edit_normal_tracking_item_multiple, "field 'multipleEdit'", EditText.class);
    target.reduceText = Utils.findRequiredViewAsType(source, R.id.text_normal_tracking_item_reduce, "field 'reduceText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_normal_tracking_item_amount, "field 'amountText'", TextView.class);
    target.beginTimeText = Utils.findRequiredViewAsType(source, R.id.text_normal_tracking_item_beginTime, "field 'beginTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalTrackingAdapter.NormalTrackingViewHolder target = this.target;
    // unbind may run only once: the target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodNoText = null;
    target.addText = null;
    target.multipleEdit = null;
    target.reduceText = null;
    target.amountText = null;
    target.beginTimeText = null;
  }
}
