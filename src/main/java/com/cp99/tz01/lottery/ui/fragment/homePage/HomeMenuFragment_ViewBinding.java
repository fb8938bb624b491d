/*
 * Wires HomeMenuFragment's layout to the fragment. It binds the notice MarqueeView to
 * mMarqueeView. It also sets a DebouncingOnClickListener on that view and on the charge,
 * free-trial, promotion and service tiles, and each listener forwards to the fragment's onClick,
 * which switches on the view id. The five views are kept in fields so unbind can remove their
 * listeners and drop the references. unbind may run only once.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.MarqueeView;

public class HomeMenuFragment_ViewBinding implements Unbinder {
  private HomeMenuFragment target;

  private View noticeView;

  private View chargeView;

  private View freeTrialView;

  private View promotionView;

  private View serviceView;

  @UiThread
  public HomeMenuFragment_ViewBinding(final HomeMenuFragment target, View source) {
    this.target = target;

    View view;
    // The notice view is both a field and a click target, so it is found once and then cast to
    // MarqueeView.
    view = Utils.findRequiredView(source, R.id.text_home_menu_notice, "field 'mMarqueeView' and method 'onClick'");
    target.mMarqueeView = Utils.castView(view, R.id.text_home_menu_notice, "field 'mMarqueeView'", MarqueeView.class);
    noticeView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_charge, "method 'onClick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_fre_trial, "method 'onClick'");
    freeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_promotion, "method 'onClick'");
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_service, "method 'onClick'");
    serviceView = view;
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
    HomeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mMarqueeView = null;

    // Removing each listener stops old views from calling into the fragment after unbind.
    noticeView.setOnClickListener(null);
    noticeView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    freeTrialView.setOnClickListener(null);
    freeTrialView = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
