/*
 * Shows one betting order's details and lets the user cancel it. onCreate reads the order id and
 * flags from the Intent and builds the presenter. If the Intent carries no user id, or one equal
 * to the stored login, it asks the presenter to load the order. The presenter then calls
 * showOrderItem to fill the bound text views, and calls onCancelSuccess after a confirmed cancel.
 * Lifecycle calls are forwarded to the presenter, whose onDestroy drops pending requests and its
 * view reference.
 */
package com.cp99.tz01.lottery.ui.activity.orderItem;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.order.OrderItemEntity;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.NumberFormat;

public class OrderItemActivity extends BaseActivity implements OrderItemContract.OrderItemView {

  private OrderItemContract.OrderItemPresenter presenter;

  @BindView(R.id.text_order_item_bet_no) TextView betNoText;
  @BindView(R.id.text_order_item_issue_no) TextView issureNoText;
  @BindView(R.id.text_order_item_lottery_type) TextView lotteryTypeText;
  @BindView(R.id.text_order_item_play_rule) TextView playRuleText;
  @BindView(R.id.text_order_item_winnig_number) TextView winnigNumberText;
  @BindView(R.id.text_order_item_winning_status) TextView winnigStatusText;
  @BindView(R.id.text_order_item_bet_number) TextView betNumberText;
  @BindView(R.id.text_order_item_bet_money) TextView betMoneyText;
  @BindView(R.id.text_order_item_bet_rebate) TextView betRebateText;
  @BindView(R.id.text_order_item_bet_odds) TextView betOddsText;
  @BindView(R.id.text_order_item_winning_money) TextView winningMoneyText;
  @BindView(R.id.text_order_item_bet_datetime) TextView betDateTimeText;
  @BindView(R.id.text_order_item_bet_cancel) LinearLayout cancelBettingLayout;
  private boolean canCancel;
  private String orderId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_item);

    // An empty stored user id means nobody is logged in; finish() only schedules closing, so the
    // rest of onCreate still runs.
    if (TextUtils.isEmpty(PrefKeys.userId.get(this))) {
      ToastUtils.showCenteredToastResId(R.string.please_login, this);
      this.finish();
    }

    String userId = getIntent().getStringExtra("value");
    // canCancel defaults to true when the Intent has no boolean under this key.
    canCancel = getIntent().getBooleanExtra("value", true);
    orderId = getIntent().getStringExtra("id");
    presenter = new OrderItemPresenterImpl(this, this);
    presenter.onCreate(savedInstanceState);

    // Loading goes ahead when no owner id is passed or it matches the logged-in id; otherwise only
    // an error toast is shown and the fields stay empty.
    if (TextUtils.isEmpty(userId) || userId.equals(PrefKeys.userId.get(this))) {
      presenter.loadOrder(orderId);
    } else {
      ToastUtils.showCenteredToastResId(R.string.order_item_error_tip, this);
    }
  }

  @Override public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override public void onPause() {
    // Pause, stop and destroy reach the presenter before super, the reverse of start and resume,
    // which run after super.
    presenter.onPause();
    super.onPause();
  }

  @Override public void onStop() {
    presenter.onStop();
    super.onStop();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override public void showOrderItem(OrderItemEntity order) {
    // One formatter, capped at two fraction digits, serves both bet money and rebate; e.g. a
    // rebate of 0.0125 is scaled by 100 to 1.25 and shown with a percent sign.
    NumberFormat formater = NumberFormat.getInstance();
    formater.setMaximumFractionDigits(2);
    //投注单
    betNoText.setText(order.getUserBettingInfoId());
    //期号
    issureNoText.setText(order.getPeriodNo() + getResources().getString(R.string.unit_period));
    //游戏名字
    lotteryTypeText.setText(order.getLotteryName());
    //玩法名字
    playRuleText.setText(order.getPlayName());
    //中奖号码
    winnigNumberText.setText(order.getLotteryNumber());
    //奖金
    if ("00".equals(order.getStatus())) {
      // Status "00" is treated as not yet settled: no prize is shown, and the cancel button
      // appears only if the Intent allowed cancelling. Any other status hides the cancel button.
      winningMoneyText.setText("--");
      if (canCancel) {
        ViewUtils.setVisible(cancelBettingLayout, true);
      }
    } else {
      ViewUtils.setVisible(cancelBettingLayout, false);
      if (!TextUtils.isEmpty(order.getPrize())) {
        winningMoneyText.setText(order.getPrize() + getResources().getString(R.string.unit_yuan));
      } else {
        // A missing prize is shown as zero yuan rather than left blank.
        winningMoneyText.setText("0.00" + getResources().getString(R.string.unit_yuan));
      }
    }
    //中奖状态
    winnigStatusText.setText(order.getStatusDesc());
    //下注号码
    betNumberText.setText(order.getBuyLotteryNumber());
    //下注金额
    try {
      // Buy money arrives as a string; parsing it lets the formatter trim it, e.g. "12.5000"
      // becomes 12.5. Any parse failure, including a null string, falls back to showing the raw
      // value.
      double buyMoney = Double.parseDouble(order.getBuyMoney());
      betMoneyText.setText(String.format(getResources().getString(R.string.order_bet_money_format),
          order.getBuyNum(), formater.format(buyMoney)));
    } catch (Exception e) {
      Logger.logInfo(e.getMessage());
      betMoneyText.setText(
          String.format(getResources().getString(R.string.order_bet_money_format), order.getBuyNum(),
              order.getBuyMoney()));
    }

    //返点
    betRebateText.setText(formater.format(order.getRebate() * 100.0) + "%");
    //赔率
    betOddsText.setText(order.getOdds());
    //投注时间
    betDateTimeText.setText(order.getCreateTime());
  }

  /**
   * Tells the calling screen that the cancel succeeded before this screen closes.
   */
  @Override public void onCancelSuccess() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @OnClick({ R.id.back_order_item, R.id.text_order_item_bet_cancel }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_order_item:
        finish();
        break;

      case R.id.text_order_item_bet_cancel:
        // Cancelling needs confirmation. Only the positive button sends the request, and the
        // screen closes later through onCancelSuccess once the server accepts it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.order_cancel_betting_tip);
        dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            presenter.cancelOrder(orderId);
            dialogInterface.dismiss();
          }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });
        dialog.setCancelable(true);
        dialog.show();
        break;
    }
  }
}
