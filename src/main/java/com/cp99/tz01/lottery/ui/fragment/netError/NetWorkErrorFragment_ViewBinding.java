/*
 * Wires NetWorkErrorFragment.onClick to the error layout view with ButterKnife and removes that
 * link on unbind. The constructor looks up the view by id, failing if it is absent, and installs a
 * debouncing listener that drops rapid repeat taps.
 */
package com.cp99.tz01.lottery.ui.fragment.netError;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class NetWorkErrorFragment_ViewBinding implements Unbinder {
  private NetWorkErrorFragment target;

  private View layoutNetworkErrorView;

  @UiThread
  public NetWorkErrorFragment_ViewBinding(final NetWorkErrorFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_network_error, "method 'onClick'");
    layoutNetworkErrorView = view;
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
    // A second unbind throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutNetworkErrorView.setOnClickListener(null);
    layoutNetworkErrorView = null;
  }
}
