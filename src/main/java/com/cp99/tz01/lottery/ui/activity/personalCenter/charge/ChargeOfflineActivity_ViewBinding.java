/*
 * Binds ChargeOfflineActivity's eight view fields by id and routes taps on the has-pay button,
 * back view and commit button to its onClick through ButterKnife debouncing listeners; unbind
 * nulls the fields and removes the listeners. Each lookup is required and throws when an id is
 * missing from the given view tree, and unbind may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeOfflineActivity_ViewBinding implements Unbinder {
  private ChargeOfflineActivity target;

  /**
   * The three clickable views are kept only so unbind can clear their listeners.
   */
  private View hasPayView;

  private View backView;

  private View commitView;

  @UiThread
  public ChargeOfflineActivity_ViewBinding(final ChargeOfflineActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_charge_online_title, "field 'textTitle'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.text_charge_online_qrcode_info, "field 'infoText'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_charge_online_order_number, "field 'textOrderNumber'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_online_money_amount, "field 'moneyLayout'", LinearLayout.class);
    target.textMoneyAmount = Utils.findRequiredViewAsType(source, R.id.text_charge_online_money_amount, "field 'textMoneyAmount'", TextView.class);
    target.imageQrcode = Utils.findRequiredViewAsType(source, R.id.image_charge_online_qrcode, "field 'imageQrcode'", ImageView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_charge_online_tips, "field 'tipsText'", TextView.class);
    // The has-pay button is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_charge_online_has_pay, "field 'hasPayButton' and method 'onClick'");
    target.hasPayButton = Utils.castView(view, R.id.btn_charge_online_has_pay, "field 'hasPayButton'", Button.class);
    hasPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and commit views are found only to attach listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.back_charge_online, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_online_commit, "method 'onClick'");
    commitView = view;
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
    ChargeOfflineActivity target = this.target;
    // A second unbind call throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.infoText = null;
    target.textOrderNumber = null;
    target.moneyLayout = null;
    target.textMoneyAmount = null;
    target.imageQrcode = null;
    target.tipsText = null;
    target.hasPayButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    hasPayView.setOnClickListener(null);
    hasPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
