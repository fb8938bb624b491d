/*
 * Connects RechargeRecordFragment to its inflated layout: the constructor looks up three views and
 * assigns them to the fragment's fields, then attaches debounced click listeners to four views
 * that all call the fragment's onClick. The four clickable views are kept so unbind can detach
 * their listeners and release every reference; unbind is meant to run once.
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

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View beginDateView;

  private View endDateView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public RechargeRecordFragment_ViewBinding(final RechargeRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type, so a layout change fails here rather than later.
    target.beginDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_begin, "field 'beginDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_end, "field 'endDateText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_screen, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cardview_screen_date_begin, "method 'onClick'");
    beginDateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so one tap runs onClick once.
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
    RechargeRecordFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginDateText = null;
    target.endDateText = null;
    target.mGridView = null;

    // Listeners are removed before references are dropped so the views no longer call into the
    // fragment.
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
