/*
 * Binds HelpCenterActivity's container field and its back-button click handler to the inflated
 * layout, and releases both in unbind. Lookups are required, so a missing id fails at bind time
 * with a message naming the member.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View backView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_help_center_container, "field 'containerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_help_center, "method 'onClick'");
    backView = view;
    // Clicks pass through a debouncing wrapper, so rapid repeats call onClick only once.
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
    HelpCenterActivity target = this.target;
    // The first unbind cleared target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;

    // Detaching the listener removes the view's reference to the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
