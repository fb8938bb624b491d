/*
 * Wires BettingActivity's view fields to its inflated layout and routes clicks from ten views to
 * the activity's single onClick(View). The constructor resolves each id with the required-view
 * lookups, which throw if the view is missing or has the wrong type. The description string passed
 * with each lookup names the field or method in that exception. Five clickable views are also
 * stored in activity fields, and five are used only as click sources. Each clickable view is kept
 * in a private field here, so unbind can detach its listener after nulling every activity field;
 * unbind may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.betting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.DragFloatLinearLayout;
import com.cp99.tz01.lottery.widget.ListenedScrollView;
import com.cp99.tz01.lottery.widget.NestingGridView;
import com.github.zagum.expandicon.ExpandIconView;

public class BettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private BettingActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners set in
   * the constructor; none are read anywhere else.
   */
  private View shadowView;

  private View shakeView;

  private View networkErrorView;

  private View cleanView;

  private View confirmView;

  private View backView;

  private View playNameView;

  private View playRuleView;

  private View recentLotteryView;

  private View allLotteryView;

  @UiThread
  public BettingActivity_ViewBinding(final BettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once, then cast to the field's
    // type, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.layout_betting_shadow, "field 'shadowLayout' and method 'onClick'");
    target.shadowLayout = Utils.castView(view, R.id.layout_betting_shadow, "field 'shadowLayout'", FrameLayout.class);
    shadowView = view;
    // The debouncing listener lets quick repeated taps through as one click. All ten listeners
    // call the same target.onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only read or updated, not clicked, are found and cast in one step.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_play, "field 'playLayout'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_betting_name, "field 'nameText'", TextView.class);
    target.nameTriangleImage = Utils.findRequiredViewAsType(source, R.id.image_betting_name_triangle, "field 'nameTriangleImage'", ImageView.class);
    target.lotteryNameText = Utils.findRequiredViewAsType(source, R.id.text_betting_all_lottery, "field 'lotteryNameText'", TextView.class);
    target.allLotteryIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon_betting_all_lottery, "field 'allLotteryIcon'", ExpandIconView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_top, "field 'topLayout'", LinearLayout.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.image_betting_lottery_avatar, "field 'avatarImage'", ImageView.class);
    // A NestingGridView from the project's widget package, bound like any other view.
    target.mRecentLotteryGridView = Utils.findRequiredViewAsType(source, R.id.grid_betting_recent_lottery, "field 'mRecentLotteryGridView'", NestingGridView.class);
    target.recentWinningText = Utils.findRequiredViewAsType(source, R.id.text_betting_recent_winning, "field 'recentWinningText'", TextView.class);
    target.recentAttributeText = Utils.findRequiredViewAsType(source, R.id.text_betting_recent_attribute, "field 'recentAttributeText'", TextView.class);
    target.recentImage = Utils.findRequiredViewAsType(source, R.id.image_betting_recent_lottery, "field 'recentImage'", ImageView.class);
    target.periodEndText = Utils.findRequiredViewAsType(source, R.id.text_betting_period_end, "field 'periodEndText'", TextView.class);
    // The countdown view comes from the third-party countdown library imported above; the cast
    // fails if the layout uses another class for this id.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.text_betting_countdown, "field 'countdownView'", CountdownView.class);
    target.simpleTipText = Utils.findRequiredViewAsType(source, R.id.text_betting_simple_tip, "field 'simpleTipText'", TextView.class);
    target.shakeTipLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_shake_playtip, "field 'shakeTipLayout'", RelativeLayout.class);
    // The shake area is both a field and a click source, so it follows the find-then-cast pattern.
    view = Utils.findRequiredView(source, R.id.layout_betting_shake, "field 'shakeLayout' and method 'onClick'");
    target.shakeLayout = Utils.castView(view, R.id.layout_betting_shake, "field 'shakeLayout'", LinearLayout.class);
    shakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberTipText = Utils.findRequiredViewAsType(source, R.id.text_betting_number_tip, "field 'numberTipText'", TextView.class);
    target.bettingScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_betting, "field 'bettingScrollView'", ListenedScrollView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_container, "field 'containerLayout'", LinearLayout.class);
    target.simpleBetLayout = Utils.findRequiredViewAsType(source, R.id.layout_simple_betting, "field 'simpleBetLayout'", LinearLayout.class);
    // The network error layout is clickable too; its clicks reach the same onClick as the betting
    // controls.
    view = Utils.findRequiredView(source, R.id.layout_network_error, "field 'networkErrorLayout' and method 'onClick'");
    target.networkErrorLayout = Utils.castView(view, R.id.layout_network_error, "field 'networkErrorLayout'", LinearLayout.class);
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_betting_tip, "field 'tipText'", TextView.class);
    target.cleanAndRandomText = Utils.findRequiredViewAsType(source, R.id.text_betting_clean_and_random, "field 'cleanAndRandomText'", TextView.class);
    target.pcddBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_pcdd_bottom, "field 'pcddBottomLayout'", LinearLayout.class);
    // An EditText; BettingActivity reads its text directly through this field.
    target.pcddUnitEdit = Utils.findRequiredViewAsType(source, R.id.edit_betting_pcdd_unit, "field 'pcddUnitEdit'", EditText.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_amount, "field 'amountLayout'", LinearLayout.class);
    target.betCountText = Utils.findRequiredViewAsType(source, R.id.text_betting_count, "field 'betCountText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_betting_amount, "field 'amountText'", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.text_betting_confirm, "field 'confirmText'", TextView.class);
    // The WebView is held in a field, so unbind nulling it drops the activity's reference; the
    // WebView itself is not destroyed here.
    target.bettingWebView = Utils.findRequiredViewAsType(source, R.id.webview_betting, "field 'bettingWebView'", WebView.class);
    // A DragFloatLinearLayout from the project's widget package; its drag behaviour lives in that
    // class, not here.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.layout_betting_help_menu, "field 'menuLayout'", DragFloatLinearLayout.class);
    target.helpMenuImage = Utils.findRequiredViewAsType(source, R.id.image_betting_help_menu, "field 'helpMenuImage'", ImageView.class);
    target.helpMenuText = Utils.findRequiredViewAsType(source, R.id.text_betting_help_menu, "field 'helpMenuText'", TextView.class);
    target.helpMenuCloseImage = Utils.findRequiredViewAsType(source, R.id.image_betting_help_menu_close, "field 'helpMenuCloseImage'", ImageView.class);
    // The id layout_betting_clean is bound to the field randomLayout and stored here as cleanView;
    // onClick sees it under R.id.layout_betting_clean.
    view = Utils.findRequiredView(source, R.id.layout_betting_clean, "field 'randomLayout' and method 'onClick'");
    target.randomLayout = Utils.castView(view, R.id.layout_betting_clean, "field 'randomLayout'", RelativeLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm layout is a RelativeLayout field and a click source; confirmText is bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.layout_betting_confirm, "field 'confirmLayout' and method 'onClick'");
    target.confirmLayout = Utils.castView(view, R.id.layout_betting_confirm, "field 'confirmLayout'", RelativeLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, play name, play rule, recent lottery and all lottery are click sources only, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.back_betting, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_betting_play_name, "method 'onClick'");
    playNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_betting_play_rule, "method 'onClick'");
    playRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_betting_recent_lottery, "method 'onClick'");
    recentLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener set; after this the constructor returns with every required view found, or it
    // has thrown on the first missing one.
    view = Utils.findRequiredView(source, R.id.layout_betting_all_lottery, "method 'onClick'");
    allLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // After this block every bound field in BettingActivity is null, so any code touching them
    // after unbind gets a NullPointerException.
    target.shadowLayout = null;
    target.playLayout = null;
    target.nameText = null;
    target.nameTriangleImage = null;
    target.lotteryNameText = null;
    target.allLotteryIcon = null;
    target.topLayout = null;
    target.avatarImage = null;
    target.mRecentLotteryGridView = null;
    target.recentWinningText = null;
    target.recentAttributeText = null;
    target.recentImage = null;
    target.periodEndText = null;
    target.countdownView = null;
    target.simpleTipText = null;
    target.shakeTipLayout = null;
    target.shakeLayout = null;
    target.numberTipText = null;
    target.bettingScrollView = null;
    target.containerLayout = null;
    target.simpleBetLayout = null;
    target.networkErrorLayout = null;
    target.tipText = null;
    target.cleanAndRandomText = null;
    target.pcddBottomLayout = null;
    target.pcddUnitEdit = null;
    target.amountLayout = null;
    target.betCountText = null;
    target.amountText = null;
    target.confirmText = null;
    target.bettingWebView = null;
    target.menuLayout = null;
    target.helpMenuImage = null;
    target.helpMenuText = null;
    target.helpMenuCloseImage = null;
    target.randomLayout = null;
    target.confirmLayout = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the unbound activity.
    shadowView.setOnClickListener(null);
    shadowView = null;
    shakeView.setOnClickListener(null);
    shakeView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    playNameView.setOnClickListener(null);
    playNameView = null;
    playRuleView.setOnClickListener(null);
    playRuleView = null;
    recentLotteryView.setOnClickListener(null);
    recentLotteryView = null;
    allLotteryView.setOnClickListener(null);
    allLotteryView = null;
  }
}
