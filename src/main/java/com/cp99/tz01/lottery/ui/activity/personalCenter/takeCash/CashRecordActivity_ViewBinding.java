/*
 * Binds CashRecordActivity's annotated view fields to views in a layout root and wires the back
 * and filter buttons to the activity's onClick; unbind reverses all of it. The fields must be
 * bound before onCreate uses them, and unbind may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private CashRecordActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View screenView;

    @UiThread
    public CashRecordActivity_ViewBinding(final CashRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the view is missing or has another
        // type, rather than leaving the field null.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_cash_record, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cash_record, "field 'mRecyclerView'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_cash_record, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mScreenDrawer = Utils.findRequiredView(source, R.id.screen_list_drawer, "field 'mScreenDrawer'");
        view = Utils.findRequiredView(source, R.id.back_cash_record, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_cash_record_screen, "method 'onClick'");
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is nulled first, so a second unbind throws instead of touching released views.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mDrawerLayout = null;
        target.mScreenDrawer = null;

        // Removing the listeners drops the views' references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        screenView.setOnClickListener(null);
        screenView = null;
    }
}
