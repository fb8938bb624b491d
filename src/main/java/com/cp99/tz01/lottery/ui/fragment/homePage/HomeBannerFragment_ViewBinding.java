/*
 * Connects the three views in HomeBannerFragment's layout to its fields and later clears them. The
 * constructor looks up each id in the source view and casts the result, failing if a view is
 * missing or has another type. unbind sets the fields back to null and may run only once.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.cp99.tz01.lottery.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeBannerFragment_ViewBinding implements Unbinder {
  private HomeBannerFragment target;

  @UiThread
  public HomeBannerFragment_ViewBinding(HomeBannerFragment target, View source) {
    this.target = target;

    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_banner, "field 'bannerLayout'", RelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage_main, "field 'bannerViewPager'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_homepage_main, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.bannerViewPager = null;
    target.indicator = null;
  }
}
