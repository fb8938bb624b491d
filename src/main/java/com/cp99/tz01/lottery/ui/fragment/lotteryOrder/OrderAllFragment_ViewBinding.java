/*
 * Binds the order list fragment's four views into its fields and sends clicks on the betting
 * button to its onClick; unbind clears those fields and the listener and throws if called twice.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class OrderAllFragment_ViewBinding implements Unbinder {
    private OrderAllFragment target;

    /**
     * Held so unbind can remove the listener; the button has no field in the fragment.
     */
    private View bettingImmediatelyView;

    @UiThread
    public OrderAllFragment_ViewBinding(final OrderAllFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // surfaces at bind time.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.text_order_no_record, "field 'emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_order_betting_immediately, "method 'onClick'");
        bettingImmediatelyView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled.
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
        OrderAllFragment target = this.target;
        // Clearing target before the views makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyLayout = null;
        target.emptyText = null;

        bettingImmediatelyView.setOnClickListener(null);
        bettingImmediatelyView = null;
    }
}
