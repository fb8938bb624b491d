/*
 * Binds views of CommonWViewHtmlActivity to its fields and routes clicks on three views to its
 * OnClick method, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id in the source view and fails if one is missing. It keeps the clickable views so that unbind
 * can detach their listeners later. unbind clears both the fields and the listeners, and it may
 * run only once.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class CommonWViewHtmlActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private CommonWViewHtmlActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View closeView;
  private View refreshView;
  private View backView;

  @UiThread
  public CommonWViewHtmlActivity_ViewBinding(CommonWViewHtmlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.text_common_webview_title, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_common_web_view_close, "field 'closeText' and method 'OnClick'");
    target.closeText = Utils.castView(view, R.id.text_common_web_view_close, "field 'closeText'", TextView.class);
    closeView = view;
    // All three views share target.OnClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.wView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wView'", WebView.class);
    target.mPorceessBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_webview, "field 'mPorceessBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_common_webview_refresh, "field 'refreshLayout' and method 'OnClick'");
    target.refreshLayout = Utils.castView(view, R.id.layout_common_webview_refresh, "field 'refreshLayout'", RelativeLayout.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.subTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_common_webview_subtitle, "field 'subTitleLayout'", RelativeLayout.class);
    // The back view is looked up only for its click handler, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.back_common_web_view, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWViewHtmlActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeText = null;
    target.wView = null;
    target.mPorceessBar = null;
    target.refreshLayout = null;
    target.subTitleLayout = null;

    // Removing the listeners stops the views from holding the target through these callbacks.
    closeView.setOnClickListener(null);
    closeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
