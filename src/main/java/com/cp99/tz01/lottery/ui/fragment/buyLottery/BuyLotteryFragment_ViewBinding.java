/*
 * Connects BuyLotteryFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each view by id, failing if one is missing or has the wrong
 * type, and routes clicks on the all-lotteries text to target.onClick through a debouncing
 * listener. unbind reverses this by nulling the fragment's fields and detaching the listener.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.FixedSlidingTabLayout;
import com.cp99.tz01.lottery.widget.FriendlySwipeRefreshLayout;

public class BuyLotteryFragment_ViewBinding implements Unbinder {
  private BuyLotteryFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewBuyLotteryAll;

  @UiThread
  public BuyLotteryFragment_ViewBinding(final BuyLotteryFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_buy_lottery, "field 'mViewPager'", ViewPager.class);
    target.fixHeadLayout = Utils.findRequiredViewAsType(source, R.id.layout_fix_head, "field 'fixHeadLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_buy_lottery, "field 'mTabLayout'", FixedSlidingTabLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_buy_lottery, "field 'mSwipeRefreshLayout'", FriendlySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.text_buy_lottery_all, "method 'onClick'");
    viewBuyLotteryAll = view;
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
    BuyLotteryFragment target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.fixHeadLayout = null;
    target.mTabLayout = null;
    target.mSwipeRefreshLayout = null;

    viewBuyLotteryAll.setOnClickListener(null);
    viewBuyLotteryAll = null;
  }
}
