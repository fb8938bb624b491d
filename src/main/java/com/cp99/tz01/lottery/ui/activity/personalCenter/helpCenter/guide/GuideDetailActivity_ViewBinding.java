/*
 * Wires GuideDetailActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes that wiring in unbind. Every lookup is required, so a layout lacking
 * one of the ids fails at bind time with an error naming the field or method.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class GuideDetailActivity_ViewBinding implements Unbinder {
  private GuideDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View backView;

  @UiThread
  public GuideDetailActivity_ViewBinding(final GuideDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_help_guide_detail_title, "field 'titleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_help_guide_detail, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_help_guide_detail, "method 'onClick'");
    backView = view;
    // The debouncing wrapper drops repeat clicks that arrive before the main thread re-enables it,
    // so a quick double tap calls finish once.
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
    GuideDetailActivity target = this.target;
    // Clearing target first makes a second unbind call detectable, and that call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
