/*
 * Binds TrendActivity's views. It looks up the two text views, the tab strip and the pager by id
 * under the given root and assigns them to the activity's fields. It routes clicks on the back
 * button and the name layout to the activity's onClick. unbind reverses all of this and may run
 * only once.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TrendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private TrendActivity target;

  private View backTrendView;

  private View layoutTrendNameView;

  @UiThread
  public TrendActivity_ViewBinding(final TrendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_trend_name, "field 'nameText'", TextView.class);
    target.lotteryNameText = Utils.findRequiredViewAsType(source, R.id.text_trend_lottery_name, "field 'lotteryNameText'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_trend, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_trend, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_trend, "method 'onClick'");
    backTrendView = view;
    // Both click targets feed the same onClick, which tells them apart by view id; the debouncing
    // listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trend_name, "method 'onClick'");
    layoutTrendNameView = view;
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
    TrendActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.lotteryNameText = null;
    target.tabs = null;
    target.viewpager = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // them.
    backTrendView.setOnClickListener(null);
    backTrendView = null;
    layoutTrendNameView.setOnClickListener(null);
    layoutTrendNameView = null;
  }
}
