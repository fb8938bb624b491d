/*
 * Wires ScreenFragment to its layout: the constructor fills the fragment's two date labels and
 * grid from source and gives four views debounced click listeners that forward to onClick. It
 * remembers those four views so unbind can remove the listeners, null the fragment's fields and
 * let go of the fragment; unbind works once.
 */
package com.cp99.tz01.lottery.ui.fragment.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ScreenFragment_ViewBinding implements Unbinder {
  private ScreenFragment target;

  /**
   * Remembered for unbind, which removes this view's listener.
   */
  private View beginDateView;

  private View endDateView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ScreenFragment_ViewBinding(final ScreenFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has a different type, so
    // layout mismatches surface at bind time.
    target.beginDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_begin, "field 'beginDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_end, "field 'endDateText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_screen, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cardview_screen_date_begin, "method 'onClick'");
    beginDateView = view;
    // The debouncing wrapper discards repeated clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_screen_date_end, "method 'onClick'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_screen_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_screen_confirm, "method 'onClick'");
    confirmView = view;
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
    ScreenFragment target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and the listeners below lets the views and fragment be
    // released independently.
    target.beginDateText = null;
    target.endDateText = null;
    target.mGridView = null;

    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
