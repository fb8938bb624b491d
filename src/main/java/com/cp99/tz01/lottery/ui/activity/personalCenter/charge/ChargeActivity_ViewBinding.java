/*
 * Wires ChargeActivity to its layout. Five views are looked up into the activity's fields, and the
 * back, explain and submit views each get a debouncing listener that forwards to onClick, where
 * the view id selects the action. Every lookup is required, so a layout missing any of these ids
 * fails at bind time rather than later. unbind clears the fields and listeners and may run only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it first, so a repeated call hits the check and
   * throws.
   */
  private ChargeActivity target;

  private View backView;

  private View explainView;

  private View submitView;

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_charge_title, "field 'titleText'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_amount, "field 'amountLayout'", LinearLayout.class);
    target.channelText = Utils.findRequiredViewAsType(source, R.id.text_charge_channel, "field 'channelText'", TextView.class);
    target.bankRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_charge_bank, "field 'bankRecycler'", RecyclerView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.edit_charge_amount, "field 'amountEdit'", EditText.class);
    // The view is kept in a field so unbind can remove the listener from this exact view.
    view = Utils.findRequiredView(source, R.id.back_charge, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_explain, "method 'onClick'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbinding must not
    // touch them.
    target.titleText = null;
    target.amountLayout = null;
    target.channelText = null;
    target.bankRecycler = null;
    target.amountEdit = null;

    // Listeners are removed before the references, so views that outlive the binding stop calling
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
