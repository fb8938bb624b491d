/*
 * Binds AgentExplainActivity's web view and progress bar fields from the layout and sends clicks
 * on the back view to the activity's onClick. unbind reverses each step.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.explain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentExplainActivity_ViewBinding implements Unbinder {
  private AgentExplainActivity target;

  private View backView;

  @UiThread
  public AgentExplainActivity_ViewBinding(final AgentExplainActivity target, View source) {
    this.target = target;

    View view;
    target.wView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wView'", WebView.class);
    target.mPorceessBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_webview, "field 'mPorceessBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_agent_explain, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled.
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
    AgentExplainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wView = null;
    target.mPorceessBar = null;

    // The listener is removed so the view no longer holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
