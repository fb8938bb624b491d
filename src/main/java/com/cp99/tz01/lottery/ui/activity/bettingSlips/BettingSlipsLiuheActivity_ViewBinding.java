/*
 * Connects BettingSlipsLiuheActivity to its layout. The constructor looks up five views and stores
 * them in the activity's fields. It then attaches click listeners to three views, all calling the
 * activity's onClick, which tells them apart by view id. unbind undoes both steps and may run only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;

public class BettingSlipsLiuheActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BettingSlipsLiuheActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View confirmView;

  private View cleanView;

  @UiThread
  public BettingSlipsLiuheActivity_ViewBinding(final BettingSlipsLiuheActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing from the layout or has another type, so the layout
    // must define all five ids.
    target.periodEndText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_period_end, "field 'periodEndText'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_countdown, "field 'countdownView'", CountdownView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_betting_slips, "field 'mRecyclerView'", RecyclerView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_amount, "field 'amountText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_balance, "field 'balanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_betting_slips, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that follow another too quickly, so one tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_betting_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_betting_slips_clean, "method 'onClick'");
    cleanView = view;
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
    BettingSlipsLiuheActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it keeps no views after unbinding.
    target.periodEndText = null;
    target.countdownView = null;
    target.mRecyclerView = null;
    target.amountText = null;
    target.balanceText = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
