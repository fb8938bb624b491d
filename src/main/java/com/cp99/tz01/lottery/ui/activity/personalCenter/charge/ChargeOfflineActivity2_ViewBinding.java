/*
 * Binds ChargeOfflineActivity2's six view fields by id and routes taps on four views to its
 * onClick through ButterKnife debouncing listeners; unbind reverses both. Every lookup is
 * required, so the constructor throws if the given view tree lacks any id, and unbind may run only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.ResizableImageView;

public class ChargeOfflineActivity2_ViewBinding implements Unbinder {
  private ChargeOfflineActivity2 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View copyView;

  private View successView;

  private View openView;

  @UiThread
  public ChargeOfflineActivity2_ViewBinding(final ChargeOfflineActivity2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_charge_offline_title, "field 'titleText'", TextView.class);
    target.textMoneyAmount = Utils.findRequiredViewAsType(source, R.id.text_charge_offline_money_amount, "field 'textMoneyAmount'", TextView.class);
    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.text_charge_offline_order, "field 'orderNumberText'", TextView.class);
    target.imageQrcode = Utils.findRequiredViewAsType(source, R.id.image_charge_offline_qrcode, "field 'imageQrcode'", ImageView.class);
    // The open view is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_charge_offline_open, "field 'openText' and method 'onClick'");
    target.openText = Utils.castView(view, R.id.text_charge_offline_open, "field 'openText'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.image_charge_offline_step, "field 'stepImage'", ResizableImageView.class);
    // The back, copy and success views have no fields in the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.back_charge_offline, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_offline_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_charge_offline_success, "method 'onClick'");
    successView = view;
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
    ChargeOfflineActivity2 target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    target.titleText = null;
    target.textMoneyAmount = null;
    target.orderNumberText = null;
    target.imageQrcode = null;
    target.openText = null;
    target.stepImage = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    openView.setOnClickListener(null);
    openView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    successView.setOnClickListener(null);
    successView = null;
  }
}
