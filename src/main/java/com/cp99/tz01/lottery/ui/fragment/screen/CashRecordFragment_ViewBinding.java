/*
 * Looks up the cash-record filter panel's two date labels and status grid and stores them in the
 * fragment's fields, then sends clicks from the two date cards and the cancel and confirm buttons
 * to the fragment's single onClick. unbind nulls those fields and detaches all four listeners;
 * calling it a second time throws.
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

public class CashRecordFragment_ViewBinding implements Unbinder {
  private CashRecordFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View beginCardView;
  private View endCardView;
  private View cancelView;
  private View confirmView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an exception
   * naming the field or method.
   */
  @UiThread
  public CashRecordFragment_ViewBinding(final CashRecordFragment target, View source) {
    this.target = target;

    View view;
    target.beginDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_begin, "field 'beginDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_screen_date_end, "field 'endDateText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_screen, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cardview_screen_date_begin, "method 'onClick'");
    beginCardView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps on the card opens
    // only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_screen_date_end, "method 'onClick'");
    endCardView = view;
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
    CashRecordFragment target = this.target;
    // target is nulled first, so a second unbind is caught here instead of reaching the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginDateText = null;
    target.endDateText = null;
    target.mGridView = null;

    // Each listener holds the fragment, so removing it lets the fragment be released even if the
    // view tree lives on.
    beginCardView.setOnClickListener(null);
    beginCardView = null;
    endCardView.setOnClickListener(null);
    endCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
