/*
 * Binds AgentManageActivity's annotated fields to views found under a source view, and routes
 * clicks on four views to its onClick. The constructor looks up each view by id and fails if a
 * required one is absent. It keeps the clickable views so that unbind can later detach their
 * listeners and null out the activity's bound fields.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentManageActivity_ViewBinding implements Unbinder {
    private AgentManageActivity target;

    private View viewBack;
    private View viewUserType;
    private View viewSearch;
    private View viewAdd;

    /**
     * Each clickable view gets a DebouncingOnClickListener, which drops clicks arriving in quick
     * succession before forwarding to target.onClick. The user type view is both a bound field and
     * a click source.
     */
    @UiThread
    public AgentManageActivity_ViewBinding(final AgentManageActivity target, View source) {
        this.target = target;

        View view;
        target.linearlayoutAgentManageLevel = Utils.findRequiredViewAsType(source, R.id.linearlayout_agent_manage_level, "field 'linearlayoutAgentManageLevel'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_agent_manage_level, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_agent_manage_userType, "field 'userTypeText' and method 'onClick'");
        target.userTypeText = Utils.castView(view, R.id.text_agent_manage_userType, "field 'userTypeText'", TextView.class);
        viewUserType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_agent_manage_search, "field 'searchEdit'", EditText.class);
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expand_agent_manage_lower, "field 'mExpandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.back_agent_manage, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_agent_manage_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_agent_manage_add, "method 'onClick'");
        viewAdd = view;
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
        AgentManageActivity target = this.target;
        // A second unbind call throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearlayoutAgentManageLevel = null;
        target.mRecyclerView = null;
        target.userTypeText = null;
        target.searchEdit = null;
        target.mExpandableListView = null;

        // The listeners are removed so these views stop holding the activity through the anonymous
        // listener classes, which capture target.
        viewUserType.setOnClickListener(null);
        viewUserType = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
