/*
 * Binds OrderItemActivity's annotated fields to views under a given root, in the manner of
 * ButterKnife bindings. It also routes clicks on the cancel layout and the back button to the
 * activity's onClick. Each lookup is required, so a missing id or a wrong view type throws at
 * binding time, naming the field. unbind clears every bound field and listener and works only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.orderItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class OrderItemActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OrderItemActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View cancelBettingView;

  private View backView;

  @UiThread public OrderItemActivity_ViewBinding(final OrderItemActivity target, View source) {
    this.target = target;

    View view;
    target.betNoText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_no, "field 'betNoText'", TextView.class);
    target.issureNoText = Utils.findRequiredViewAsType(source, R.id.text_order_item_issue_no, "field 'issureNoText'", TextView.class);
    target.lotteryTypeText = Utils.findRequiredViewAsType(source, R.id.text_order_item_lottery_type, "field 'lotteryTypeText'", TextView.class);
    target.playRuleText = Utils.findRequiredViewAsType(source, R.id.text_order_item_play_rule, "field 'playRuleText'", TextView.class);
    target.winnigNumberText = Utils.findRequiredViewAsType(source, R.id.text_order_item_winnig_number, "field 'winnigNumberText'", TextView.class);
    target.winnigStatusText = Utils.findRequiredViewAsType(source, R.id.text_order_item_winning_status, "field 'winnigStatusText'", TextView.class);
    target.betNumberText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_number, "field 'betNumberText'", TextView.class);
    target.betMoneyText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_money, "field 'betMoneyText'", TextView.class);
    target.betRebateText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_rebate, "field 'betRebateText'", TextView.class);
    target.betOddsText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_odds, "field 'betOddsText'", TextView.class);
    target.winningMoneyText = Utils.findRequiredViewAsType(source, R.id.text_order_item_winning_money, "field 'winningMoneyText'", TextView.class);
    target.betDateTimeText = Utils.findRequiredViewAsType(source, R.id.text_order_item_bet_datetime, "field 'betDateTimeText'", TextView.class);
    // The cancel layout is both a field and a click target, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.text_order_item_bet_cancel, "field 'cancelBettingLayout' and method 'onClick'");
    target.cancelBettingLayout = Utils.castView(view, R.id.text_order_item_bet_cancel, "field 'cancelBettingLayout'", LinearLayout.class);
    cancelBettingView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two cancel
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_order_item, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    OrderItemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betNoText = null;
    target.issureNoText = null;
    target.lotteryTypeText = null;
    target.playRuleText = null;
    target.winnigNumberText = null;
    target.winnigStatusText = null;
    target.betNumberText = null;
    target.betMoneyText = null;
    target.betRebateText = null;
    target.betOddsText = null;
    target.winningMoneyText = null;
    target.betDateTimeText = null;
    target.cancelBettingLayout = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    cancelBettingView.setOnClickListener(null);
    cancelBettingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
