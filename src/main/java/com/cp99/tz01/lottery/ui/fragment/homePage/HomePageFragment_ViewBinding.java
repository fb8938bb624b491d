/*
 * Connects a HomePageFragment's fields to views found under a root view, and routes taps on the
 * login and register layouts to the fragment's onClick. The constructor looks up each required
 * view by id and fails if one is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can later detach their listeners. unbind may be called only once, and afterwards
 * every bound view field of the fragment is null.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.DragFloatImage;
import com.cp99.tz01.lottery.widget.HerticalSwipeRefreshLayout;
import com.cp99.tz01.lottery.widget.RecyclerScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks for null to detect a second call.
   */
  private HomePageFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the login layout.
   */
  private View view2131296766;

  private View view2131296768;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_homepage_main, "field 'swipeRefreshLayout'", HerticalSwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller_homepage_main, "field 'scrollView'", RecyclerScrollView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_homepage_main, "field 'containerLayout'", LinearLayout.class);
    target.redenvelopeImage = Utils.findRequiredViewAsType(source, R.id.image_homepage_main_redenvelope, "field 'redenvelopeImage'", DragFloatImage.class);
    // The view is looked up untyped first, so the same instance can be cast into the field and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.layout_homepage_login, "field 'loginLayout' and method 'onClick'");
    target.loginLayout = Utils.castView(view, R.id.layout_homepage_login, "field 'loginLayout'", RelativeLayout.class);
    view2131296766 = view;
    // The debouncing listener drops rapid repeat taps. It then passes the tapped view to the
    // fragment's shared onClick, which can tell login from register by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_homepage_register, "field 'registerLayout' and method 'onClick'");
    target.registerLayout = Utils.castView(view, R.id.layout_homepage_register, "field 'registerLayout'", RelativeLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_homepage_balance, "field 'balanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.containerLayout = null;
    target.redenvelopeImage = null;
    target.loginLayout = null;
    target.registerLayout = null;
    target.balanceText = null;

    // Clearing the listeners means these views no longer reference the fragment through the
    // anonymous listener classes.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
