/*
 * Connects HomeTrendFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the network-error layout and both headers to its onClick. Each lookup requires
 * the view to exist and, for typed fields, to match the declared class. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks that come in rapid succession.
 * unbind clears every field and listener and may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeTrendFragment_ViewBinding implements Unbinder {
  private HomeTrendFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewNetworkError;

  private View viewAllLottery;

  private View viewName;

  @UiThread
  public HomeTrendFragment_ViewBinding(final HomeTrendFragment target, View source) {
    this.target = target;

    View view;
    target.trendLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_trend, "field 'trendLayout'", LinearLayout.class);
    // The network-error layout is both a bound field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.layout_network_error, "field 'networkErrorLayout' and method 'onClick'");
    target.networkErrorLayout = Utils.castView(view, R.id.layout_network_error, "field 'networkErrorLayout'", LinearLayout.class);
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.selectLotteryName = Utils.findRequiredViewAsType(source, R.id.text_home_trend_select_name, "field 'selectLotteryName'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_home_trend_name, "field 'nameText'", TextView.class);
    target.nameTriangleImage = Utils.findRequiredViewAsType(source, R.id.image_home_trend_name_triangle, "field 'nameTriangleImage'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_home_trend, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_home_trend, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_home_trend_all_lottery, "method 'onClick'");
    viewAllLottery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_trend_name, "method 'onClick'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTrendFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendLayout = null;
    target.networkErrorLayout = null;
    target.selectLotteryName = null;
    target.nameText = null;
    target.nameTriangleImage = null;
    target.tabs = null;
    target.viewpager = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewAllLottery.setOnClickListener(null);
    viewAllLottery = null;
    viewName.setOnClickListener(null);
    viewName = null;
  }
}
