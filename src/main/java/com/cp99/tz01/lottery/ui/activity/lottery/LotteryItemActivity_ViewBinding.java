/*
 * Connects the activity's annotated fields to views found by id, and routes clicks on five views
 * through debouncing listeners to the activity's onClick. unbind reverses both and may run only
 * once. A missing id makes the constructor throw, with the field or method description in the
 * message.
 */
package com.cp99.tz01.lottery.ui.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LotteryItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private LotteryItemActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewName;

  private View viewOfficial;

  private View viewGoBet;

  private View viewBack;

  private View viewTrend;

  @UiThread
  public LotteryItemActivity_ViewBinding(final LotteryItemActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_title, "field 'titleText'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_lottery_item_icon, "field 'iconImage'", ImageView.class);
    // The view is looked up once and then cast, because the same view serves both a field and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.text_lottery_item_name, "field 'nameText' and method 'onClick'");
    target.nameText = Utils.castView(view, R.id.text_lottery_item_name, "field 'nameText'", TextView.class);
    viewName = view;
    // The debouncing listener ignores a second click that comes before it re-enables, so a double
    // tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_lottery_item_official, "field 'officialText' and method 'onClick'");
    target.officialText = Utils.castView(view, R.id.text_lottery_item_official, "field 'officialText'", TextView.class);
    viewOfficial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_lottery_item_time, "field 'timeText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_lottery_item, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_lottery_item, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_lottery_go_bet, "field 'goBetLayout' and method 'onClick'");
    target.goBetLayout = Utils.castView(view, R.id.layout_lottery_go_bet, "field 'goBetLayout'", RelativeLayout.class);
    viewGoBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and trend are bound only for clicks, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_lottery_item, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_lottery_item_trend, "method 'onClick'");
    viewTrend = view;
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
    LotteryItemActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.titleText = null;
    target.iconImage = null;
    target.nameText = null;
    target.officialText = null;
    target.timeText = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.goBetLayout = null;

    // Removing the listeners stops views that outlive the binding from calling into the activity.
    viewName.setOnClickListener(null);
    viewName = null;
    viewOfficial.setOnClickListener(null);
    viewOfficial = null;
    viewGoBet.setOnClickListener(null);
    viewGoBet = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTrend.setOnClickListener(null);
    viewTrend = null;
  }
}
