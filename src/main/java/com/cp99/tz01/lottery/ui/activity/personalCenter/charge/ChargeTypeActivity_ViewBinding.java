/*
 * Connects ChargeTypeActivity's four annotated view fields, and routes taps on the back button and
 * the detail link to its onClick; unbind reverses all of it. Required lookups throw during
 * construction if an id is missing from the root view or has another type. Both click views are
 * kept as fields only so unbind can detach their listeners.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

/**
 * Null after unbind; until then the activity is assumed to still hold the views it was bound
 * against.
 */
public class ChargeTypeActivity_ViewBinding implements Unbinder {
  private ChargeTypeActivity target;

  private View backView;

  private View detailView;

  @UiThread
  public ChargeTypeActivity_ViewBinding(final ChargeTypeActivity target, View source) {
    this.target = target;

    View view;
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_charge_type_username, "field 'usernameText'", TextView.class);
    target.amountLabelText = Utils.findRequiredViewAsType(source, R.id.text_charge_type_amount_label, "field 'amountLabelText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_charge_type_amount, "field 'amountText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_charge_type, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_charge_type, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_type_detail, "method 'onClick'");
    detailView = view;
    // Debouncing lets a fast double tap on the detail link reach onClick once, so the record
    // screen opens a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeTypeActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameText = null;
    target.amountLabelText = null;
    target.amountText = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
