/*
 * Binds the promotion list screen's views to the activity's fields and routes back-button clicks
 * to the activity's onClick. The constructor fills the fields, and unbind clears them and the
 * listener. After unbind the binding cannot be used again.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

/**
 * Holds the target activity and the back view so that unbind can later null the fields and detach
 * the listener.
 */
public class PromotionActivity_ViewBinding implements Unbinder {
    private PromotionActivity target;

    private View backView;

    @UiThread
    public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once if the id is missing or the view has another type,
        // rather than leaving a null field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_promotion, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_promotion, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_promotion, "method 'onClick'");
        backView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap on back calls onClick once.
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
        PromotionActivity target = this.target;
        // Clearing this.target before the fields makes a second unbind call hit this guard and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
