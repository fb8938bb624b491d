/*
 * Binds the help detail screen's views to HelpDetailActivity: the constructor finds the title text
 * view, the web view and the back button in the source view, stores the first two on the activity
 * and sends back clicks to its onClick. unbind releases all of them and can run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
    private HelpDetailActivity target;

    private View backView;

    @UiThread
    public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
        this.target = target;

        View view;
        target.contentTitleText = Utils.findRequiredViewAsType(source, R.id.text_help_detail_content_title, "field 'contentTitleText'", TextView.class);
        target.wView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_help_detail, "method 'onClick'");
        backView = view;
        // Clicks in quick succession are debounced, so onClick runs once per burst.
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
        HelpDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTitleText = null;
        target.wView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
