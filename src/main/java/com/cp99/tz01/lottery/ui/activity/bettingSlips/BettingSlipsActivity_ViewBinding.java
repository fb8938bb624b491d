/*
 * Connects BettingSlipsActivity to its layout. Six views are looked up into the activity's fields,
 * and five clickable views share one debouncing listener that forwards to the activity's onClick,
 * which tells them apart by view id. The constructor must run after the layout is set, because
 * every lookup is required and fails on a missing id. unbind reverses both steps and may run only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;

/**
 * Binds the standard slip views and routes the back, confirm, clean, random and tracking clicks
 * to onClick.
 */
public class BettingSlipsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private BettingSlipsActivity target;

  private View backView;

  private View confirmView;

  private View cleanView;

  private View randomView;

  private View trackingView;

  @UiThread
  public BettingSlipsActivity_ViewBinding(final BettingSlipsActivity target, View source) {
    this.target = target;

    View view;
    target.periodEndText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_period_end, "field 'periodEndText'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_countdown, "field 'countdownView'", CountdownView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_betting_slips, "field 'mRecyclerView'", RecyclerView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_amount, "field 'amountText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_betting_slips_balance, "field 'balanceText'", TextView.class);
    target.slipsWebView = Utils.findRequiredViewAsType(source, R.id.webview_betting_slips, "field 'slipsWebView'", WebView.class);
    // One listener instance serves all five click views; Butter Knife's DebouncingOnClickListener
    // filters taps that follow each other too quickly before they reach doClick.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // Each click view is kept in a field so unbind can detach the listener from exactly that view.
    view = Utils.findRequiredView(source, R.id.back_betting_slips, "method 'onClick'");
    backView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.layout_betting_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.layout_betting_slips_clean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.layout_betting_slips_random, "method 'onClick'");
    randomView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.layout_betting_slips_tracking, "method 'onClick'");
    trackingView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingSlipsActivity target = this.target;
    // A second call to unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout views once unbound.
    target.periodEndText = null;
    target.countdownView = null;
    target.mRecyclerView = null;
    target.amountText = null;
    target.balanceText = null;
    target.slipsWebView = null;

    // Listeners are removed before the references are cleared, so a view that outlives the binding
    // no longer calls into the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    trackingView.setOnClickListener(null);
    trackingView = null;
  }
}
