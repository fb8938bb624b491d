/*
 * Connects RechargeRecordActivity to its layout. The constructor looks up each required view by id
 * in the source view and assigns it to the activity's fields. It also attaches click listeners to
 * the back, filter and recharge views that forward to the activity's onClick. The three clicked
 * views are kept in fields so that unbind can detach their listeners before every reference is
 * cleared. unbind may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private RechargeRecordActivity target;

    private View view2131296359;
    private View view2131296404;
    private View view2131297434;

    @UiThread
    public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so the layout and the field types must stay in step.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_recharge_record, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_recharge_record, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_recharge_record_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_recharge_record, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mScreenDrawer = Utils.findRequiredView(source, R.id.screen_list_drawer,"field 'mScreenDrawer'");

        view = Utils.findRequiredView(source, R.id.back_recharge_record, "method 'onClick'");
        view2131296359 = view;
        // The debouncing listener drops a second click that arrives in quick succession, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.text_recharge_record_screen,"method 'onClick'");
        view2131297434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.btn_recharge_record_recharge_immediately,"method 'onClick'");
        view2131296404 = view;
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
        // Reads target into a local so the double-unbind check can run and the fields can still be
        // nulled afterwards.
        RechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyLayout = null;
        target.mDrawerLayout = null;
        target.mScreenDrawer = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
