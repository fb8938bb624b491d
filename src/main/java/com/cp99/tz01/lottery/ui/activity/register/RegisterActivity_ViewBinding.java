/*
 * Binds the register screen's layout views into RegisterActivity's fields and sends taps on eight
 * of them to its single onClick(View), which tells them apart by view. The constructor looks each
 * id up as required, so it throws if the layout lacks any of them. unbind() reverses the work: it
 * clears the activity's fields and detaches every listener the constructor set. The private View
 * fields exist only so unbind() can reach the clickable views again, including three that have no
 * field on the activity.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind() can detach the listener; the same holds for the other View fields below.
   */
  private View passwordSwitchView;

  private View confirmPasswordSwitchView;

  private View verifyCodeView;

  private View agreementTextView;

  private View confirmBtnView;

  private View backView;

  private View testPlayView;

  private View agreementTipView;

  /**
   * source is the root searched for each id. The quoted descriptions only feed the exception
   * message when a view is missing or has the wrong type.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_username, "field 'usernameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_password, "field 'passwordEdit'", EditText.class);
    // One lookup serves both the field and the click listener, so the cast and the listener apply
    // to the same view object.
    view = Utils.findRequiredView(source, R.id.image_register_password_switch, "field 'passwordSwitchImage' and method 'onClick'");
    target.passwordSwitchImage = Utils.castView(view, R.id.image_register_password_switch, "field 'passwordSwitchImage'", ImageView.class);
    passwordSwitchView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first click has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_password_confirm, "field 'confirmPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_register_confirm_password_switch, "field 'passwordComfirmSwitchImage' and method 'onClick'");
    target.passwordComfirmSwitchImage = Utils.castView(view, R.id.image_register_confirm_password_switch, "field 'passwordComfirmSwitchImage'", ImageView.class);
    confirmPasswordSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_realname, "field 'realNameEdit'", EditText.class);
    target.idcardEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_idcard, "field 'idcardEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'phoneEdit'", EditText.class);
    target.mailEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_mail, "field 'mailEdit'", EditText.class);
    target.qqEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_qq, "field 'qqEdit'", EditText.class);
    target.recommenderEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_recommender, "field 'recommenderEdit'", EditText.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_register_verify_code, "field 'verifyCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_register_verify_code, "field 'verifyCodeImage' and method 'onClick'");
    target.verifyCodeImage = Utils.castView(view, R.id.image_register_verify_code, "field 'verifyCodeImage'", ImageView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.checkbox_register_agreement, "field 'agreementCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_register_agreement, "field 'agreementText' and method 'onClick'");
    target.agreementText = Utils.castView(view, R.id.text_register_agreement, "field 'agreementText'", TextView.class);
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_register, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, test-play and agreement-tip views get a listener but no activity field. Their only
    // reference is kept here for unbind().
    view = Utils.findRequiredView(source, R.id.back_register, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_test_play, "method 'onClick'");
    testPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_agreement_tip, "method 'onClick'");
    agreementTipView = view;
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
    // target is read and then cleared before anything else, so a second unbind() hits the null
    // check and throws instead of running twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEdit = null;
    target.passwordEdit = null;
    target.passwordSwitchImage = null;
    target.confirmPasswordEdit = null;
    target.passwordComfirmSwitchImage = null;
    target.realNameEdit = null;
    target.idcardEdit = null;
    target.phoneEdit = null;
    target.mailEdit = null;
    target.qqEdit = null;
    target.recommenderEdit = null;
    target.verifyCodeEdit = null;
    target.verifyCodeImage = null;
    target.agreementCheck = null;
    target.agreementText = null;
    target.confirmBtn = null;

    // Each anonymous listener holds the activity as target. Removing the listeners stops the views
    // from keeping the activity reachable.
    passwordSwitchView.setOnClickListener(null);
    passwordSwitchView = null;
    confirmPasswordSwitchView.setOnClickListener(null);
    confirmPasswordSwitchView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    testPlayView.setOnClickListener(null);
    testPlayView = null;
    agreementTipView.setOnClickListener(null);
    agreementTipView = null;
  }
}
