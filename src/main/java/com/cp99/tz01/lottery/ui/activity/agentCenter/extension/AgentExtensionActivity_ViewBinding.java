/*
 * Finds the link list screen's refresh layout, list and empty text by id. Clicks on the back and
 * add views go through one debouncing listener to the activity's onClick, which switches on the
 * view id. unbind, allowed once, nulls those fields and detaches both listeners.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

/**
 * Binds the views and click handlers for AgentExtensionActivity.
 */
public class AgentExtensionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second call throws instead of nulling twice.
     */
    private AgentExtensionActivity target;

    /**
     * Neither click view is a field in the activity; they are kept only so unbind can remove their
     * listeners.
     */
    private View viewBack;
    private View viewAdd;

    @UiThread
    public AgentExtensionActivity_ViewBinding(final AgentExtensionActivity target, View source) {
        this.target = target;

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_agent_extension, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_agent_extension, "field 'recyclerView'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.text_agent_extension_empty, "field 'emptyText'", TextView.class);
        // These ids must match the cases in the activity's onClick; any other id falls through its
        // switch and the click does nothing.
        viewBack = Utils.findRequiredView(source, R.id.back_agent_extension, "method 'onClick'");
        viewBack.setOnClickListener(click);
        viewAdd = Utils.findRequiredView(source, R.id.text_agent_extension_add, "method 'onClick'");
        viewAdd.setOnClickListener(click);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgentExtensionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.emptyText = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
