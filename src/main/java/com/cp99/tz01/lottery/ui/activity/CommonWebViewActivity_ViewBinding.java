/*
 * Wires a CommonWebViewActivity to its layout. The constructor looks up each view by id under
 * source and casts it into the activity's fields. It attaches debounced click listeners that all
 * route to the activity's single OnClick(View) method, which must tell the views apart by id.
 * References to the four clickable views are kept here so unbind can detach their listeners later.
 * Binding and unbinding pair once each, and a second unbind throws.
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

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CommonWebViewActivity target;

    /**
     * Kept only so unbind can remove the listener, even though the activity has its own typed
     * field for the same view.
     */
    private View closeTextView;

    private View refreshLayoutView;

    private View subTitleLayoutView;

    /**
     * The back button has no field on the activity, so this reference is the only handle unbind
     * has to detach its listener.
     */
    private View backView;

    @UiThread
    public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.text_common_webview_title, "field 'titleTv'", TextView.class);
        // findRequiredView throws, naming the description string, if the id is missing from the
        // layout, so every id here must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.text_common_web_view_close, "field 'closeText' and method 'OnClick'");
        target.closeText = Utils.castView(view, R.id.text_common_web_view_close, "field 'closeText'", TextView.class);
        closeTextView = view;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still being posted, so a fast double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.wView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wView'", WebView.class);
        target.mPorceessBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_webview, "field 'mPorceessBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.layout_common_webview_refresh, "field 'refreshLayout' and method 'OnClick'");
        target.refreshLayout = Utils.castView(view, R.id.layout_common_webview_refresh, "field 'refreshLayout'", RelativeLayout.class);
        refreshLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_common_webview_subtitle, "field 'subTitleLayout' and method 'OnClick'");
        target.subTitleLayout = Utils.castView(view, R.id.layout_common_webview_subtitle, "field 'subTitleLayout'", RelativeLayout.class);
        subTitleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_common_web_view, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // A second call finds target already null and fails here instead of touching views that
        // were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeText = null;
        target.wView = null;
        target.mPorceessBar = null;
        target.refreshLayout = null;
        target.subTitleLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        closeTextView.setOnClickListener(null);
        closeTextView = null;
        refreshLayoutView.setOnClickListener(null);
        refreshLayoutView = null;
        subTitleLayoutView.setOnClickListener(null);
        subTitleLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
