/*
 * Binds the promotion detail screen's views to the activity and sends back-button clicks to its
 * onClick. The constructor looks up two title labels, a time label, an image and a WebView, then
 * attaches a debounced click listener. unbind nulls each of these fields and detaches the
 * listener, and a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private PromotionDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener, which holds a reference to the activity.
     */
    private View backView;

    @UiThread
    public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here at bind time instead of leaving a null
        // field for later code.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_promotion_detail_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_promotion_detail_title, "field 'titleText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.text_promotion_detail_time, "field 'timeText'", TextView.class);
        target.detailImage = Utils.findRequiredViewAsType(source, R.id.image_promotion_detail, "field 'detailImage'", ImageView.class);
        target.wView = Utils.findRequiredViewAsType(source, R.id.webview_promotion_detail, "field 'wView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_promotion_detail, "method 'onClick'");
        backView = view;
        // Rapid repeated taps on back are collapsed into one onClick call by the debouncing
        // listener.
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
        PromotionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the null check above rejects any later unbind call.
        this.target = null;

        target.toolbarTitle = null;
        target.titleText = null;
        target.timeText = null;
        target.detailImage = null;
        target.wView = null;

        // Detaching the listener drops the anonymous class's reference to the activity before
        // backView is released.
        backView.setOnClickListener(null);
        backView = null;
    }
}
