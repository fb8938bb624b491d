/*
 * Connects ChargeOnlineActivity's annotated view fields to views under a root view, and routes
 * taps on the back and save buttons to its onClick. unbind undoes all of this.
 * findRequiredViewAsType and findRequiredView throw during construction if an id is missing or has
 * the wrong type. The quoted string names the field or method for that error message. The two
 * click views are kept only so unbind can detach their listeners.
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
import com.cp99.tz01.lottery.widget.ResizableImageView;

/**
 * Holds the activity between construction and unbind; a null target marks the bindings as already
 * cleared.
 */
public class ChargeOnlineActivity_ViewBinding implements Unbinder {
  private ChargeOnlineActivity target;

  private View backView;

  private View commitView;

  @UiThread
  public ChargeOnlineActivity_ViewBinding(final ChargeOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_charge_online_title, "field 'textTitle'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.text_charge_online_qrcode_info, "field 'infoText'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_charge_online_order_number, "field 'textOrderNumber'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_online_money_amount, "field 'moneyLayout'", LinearLayout.class);
    target.textMoneyAmount = Utils.findRequiredViewAsType(source, R.id.text_charge_online_money_amount, "field 'textMoneyAmount'", TextView.class);
    target.imageQrcode = Utils.findRequiredViewAsType(source, R.id.image_charge_online_qrcode, "field 'imageQrcode'", ImageView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_charge_online_tips, "field 'tipsText'", TextView.class);
    target.hasPayButton = Utils.findRequiredViewAsType(source, R.id.btn_charge_online_has_pay, "field 'hasPayButton'", Button.class);
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.image_charge_online_step, "field 'stepImage'", ResizableImageView.class);
    view = Utils.findRequiredView(source, R.id.back_charge_online, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread runs
    // its posted reset, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_online_commit, "method 'onClick'");
    commitView = view;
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
    ChargeOnlineActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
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
    target.stepImage = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
