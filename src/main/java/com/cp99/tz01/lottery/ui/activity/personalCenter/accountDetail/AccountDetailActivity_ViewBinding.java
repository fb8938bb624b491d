/*
 * Connects the activity's four view fields and its two click handlers to views found in the
 * inflated layout, and undoes that wiring in unbind. Each lookup uses a required-view helper that
 * fails with the given field or method label when the id is not found. The two clickable views are
 * kept so unbind can remove their listeners again.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  /**
   * Back and filter views, held only so unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewScreen;

  @UiThread
  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_account_detail, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_account_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_account_detail, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mScreenDrawer = Utils.findRequiredView(source, R.id.screen_list_drawer, "field 'mScreenDrawer'");
    view = Utils.findRequiredView(source, R.id.back_account_detail, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_account_detail_screen, "method 'onClick'");
    viewScreen = view;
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
    AccountDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDrawerLayout = null;
    target.mScreenDrawer = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
