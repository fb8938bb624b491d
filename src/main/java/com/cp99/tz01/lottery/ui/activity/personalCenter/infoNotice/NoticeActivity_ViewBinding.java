/*
 * Connects NoticeActivity to its layout. It assigns the swipe layout, title, list and no-data
 * layout fields, and sends back-button clicks to onClick through a debouncing listener. unbind
 * nulls those fields and removes the listener, and it throws if called a second time.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    private View backView;

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, naming the field, if the id is missing or the view's class
        // does not match.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_notice_title, "field 'titleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'mRecyclerView'", RecyclerView.class);
        // The no-data layout must be bound before onCreate hides it right after setContentView.
        target.layoutNoDataRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_data_records, "field 'layoutNoDataRecords'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_notice, "method 'onClick'");
        backView = view;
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
        NoticeActivity target = this.target;
        // target is cleared first, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.titleText = null;
        target.mRecyclerView = null;
        target.layoutNoDataRecords = null;

        // Only the back view holds a listener, so it is the only one detached here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
