/*
 * Binds IntelligentTrackingActivity's six views and its tab-title array, and sends taps on the
 * back and confirm views to its onClick(View). Every view lookup is required and throws if the
 * layout lacks the id. unbind() nulls the six view fields and removes both listeners, and it
 * throws if called a second time.
 */
package com.cp99.tz01.lottery.ui.activity.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.suke.widget.SwitchButton;

public class IntelligentTrackingActivity_ViewBinding implements Unbinder {
  private IntelligentTrackingActivity target;

  private View backView;

  private View confirmView;

  @UiThread
  public IntelligentTrackingActivity_ViewBinding(final IntelligentTrackingActivity target,
      View source) {
    this.target = target;
    View view;
    target.periodEndText = Utils.findRequiredViewAsType(source, R.id.text_intelligent_tracking_period_end, "field 'periodEndText'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.text_intelligent_tracking_countdown, "field 'countdownView'", CountdownView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_intelligent_tracking, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_intelligent_tracking, "field 'viewpager'", ViewPager.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.btn_intelligent_tracking_switch, "field 'switchBtn'", SwitchButton.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_intelligent_tracking_amount, "field 'amountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_intelligent_tracking, "method 'onClick'");
    backView = view;
    // Both listeners call the same onClick, which switches on the view id to tell back from
    // confirm.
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
    Context context = source.getContext();
    Resources res = context.getResources();
    // menus is filled from the source view's resources rather than by a view lookup, and unbind()
    // leaves it in place.
    target.menus = res.getStringArray(R.array.intelligent_tracking_tab_menu_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated call fails fast on the null check.
    IntelligentTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodEndText = null;
    target.countdownView = null;
    target.tabs = null;
    target.viewpager = null;
    target.switchBtn = null;
    target.amountText = null;

    // Detaching the listeners drops the views' references to the activity held inside the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
