/*
 * Connects LoginTokenActivity to the activity_login layout. The constructor finds each required
 * view under the root, writes the form widgets into the activity's fields and attaches a
 * debouncing click listener to each of the seven clickable views, each forwarding to the
 * activity's onClick. References to those views stay here so that unbind can remove the listeners
 * and null the activity's fields. The constructor is meant for the UI thread, and unbind succeeds
 * only once.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LoginTokenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null and treats null as already cleared.
   */
  private LoginTokenActivity target;

  /**
   * These fields keep the clickable views reachable for unbind. Apart from the password switch and
   * the login button, none of them is stored in the activity.
   */
  private View viewPasswordSwitch;

  private View viewConfirm;

  private View viewBack;

  private View viewRegister;

  private View viewFreeTrial;

  private View viewForgetPwd;

  private View viewWechat;

  @UiThread
  public LoginTokenActivity_ViewBinding(final LoginTokenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not an EditText, and the quoted text identifies
    // the field in that error.
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_username, "field 'usernameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'passwordEdit'", EditText.class);
    // The plain lookup followed by castView lets the same view be both stored as a field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.image_login_password_switch, "field 'passwordSwitchImage' and method 'onClick'");
    target.passwordSwitchImage = Utils.castView(view, R.id.image_login_password_switch, "field 'passwordSwitchImage'", ImageView.class);
    viewPasswordSwitch = view;
    // Further clicks are dropped until a reset posted to the main thread runs, so a quick double
    // tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_login, "field 'confirmBtn'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back control is bound only for clicks and is kept in this object rather than in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_login, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_free_trail, "method 'onClick'");
    viewFreeTrial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_forget_pwd, "method 'onClick'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_wechat, "method 'onClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTokenActivity target = this.target;
    // A second unbind throws here rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as used before any field is cleared.
    this.target = null;

    target.usernameEdit = null;
    target.passwordEdit = null;
    target.passwordSwitchImage = null;
    target.confirmBtn = null;

    // Detaching each listener releases its reference to the activity, so a view that outlives the
    // activity no longer keeps it reachable.
    viewPasswordSwitch.setOnClickListener(null);
    viewPasswordSwitch = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFreeTrial.setOnClickListener(null);
    viewFreeTrial = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
