/*
 * Looks up the personal-center fragment's views in its inflated layout, stores them in the
 * fragment's fields, and sends clicks from seven views to the fragment's single onClick, which
 * must tell them apart by view id. The constructor does all lookups at once, and unbind undoes
 * them: it nulls the fragment's fields and detaches every listener it set. The private View fields
 * exist only so unbind can reach the clicked views after the fragment's own references are gone.
 * unbind may run once per binding; a second call throws.
 */
package com.cp99.tz01.lottery.ui.fragment.personalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingLineGridView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target is how a repeated unbind is detected.
   */
  private PersonalCenterFragment target;

  /**
   * Each of these seven holds a view that got a click listener, so unbind can call
   * setOnClickListener(null) on it later.
   */
  private View avatarView;
  private View balanceView;
  private View signView;
  private View chargeView;
  private View cashView;
  private View loginView;
  private View registerView;

  /**
   * Must run on the UI thread with a fully inflated layout; each required lookup throws if its id
   * is missing, and the quoted description names the field or method in that error.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    target.personalInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_personal_info, "field 'personalInfoLayout'", LinearLayout.class);
    View view;
    // This view is both a bound field and a click source, so it is found once as a plain View,
    // then cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.image_personal_login_avatar, "field 'avatarImage' and method 'onClick'");
    target.avatarImage = Utils.castView(view, R.id.image_personal_login_avatar, "field 'avatarImage'", ImageView.class);
    avatarView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps on the avatar
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_personal_username, "field 'usernameText'", TextView.class);
    target.userTypeText = Utils.findRequiredViewAsType(source, R.id.text_personal_usertype, "field 'userTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_personal_balance, "field 'balanceText' and method 'onClick'");
    target.balanceText = Utils.castView(view, R.id.text_personal_balance, "field 'balanceText'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.layout_personal_sign, "field 'signLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_personal_sign, "field 'signText' and method 'onClick'");
    target.signText = Utils.castView(view, R.id.text_personal_sign, "field 'signText'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.continueSignText = Utils.findRequiredViewAsType(source, R.id.text_personal_continue_sign, "field 'continueSignText'", TextView.class);
    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_personal_center_nologin, "field 'noLoginLayout'", LinearLayout.class);
    target.imageUserLevelIcon = Utils.findRequiredViewAsType(source, R.id.image_user_level_icon, "field 'imageUserLevelIcon'", ImageView.class);
    // The grid type is the project's own widget; the cast fails if the layout puts a different
    // view class at this id.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.personal_center_grid_layout, "field 'mGridView'", NestingLineGridView.class);
    // Charge, cash, login and register only take clicks and have no field in the fragment, so only
    // the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.layout_personal_charge, "method 'onClick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_cash, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_personal_center_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_personal_center_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners below are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on the old view tree after the view is
    // destroyed.
    target.personalInfoLayout = null;
    target.avatarImage = null;
    target.usernameText = null;
    target.userTypeText = null;
    target.balanceText = null;
    target.signLayout = null;
    target.signText = null;
    target.continueSignText = null;
    target.noLoginLayout = null;
    target.imageUserLevelIcon = null;
    target.mGridView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment as target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    signView.setOnClickListener(null);
    signView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
