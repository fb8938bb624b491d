/*
 * Attaches ChangeUserIconActivity to its layout. The avatar RecyclerView goes into its field, and
 * the back and confirm views each get their own debouncing listener that forwards to the
 * activity's onClick. unbind undoes this once and throws if called again.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.changeUserIcon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

/**
 * Butter Knife binding for ChangeUserIconActivity: the avatar list and the back and confirm clicks.
 */
public class ChangeUserIconActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private ChangeUserIconActivity target;

    private View backView;
    private View sureView;

    /**
     * Runs on the UI thread after the content view is set, because each required lookup fails if
     * its id is absent from source.
     */
    @UiThread
    public ChangeUserIconActivity_ViewBinding(final ChangeUserIconActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_change_user_icon, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_change_user_icon, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_user_icon_sure, "method 'onClick'");
        sureView = view;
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
        ChangeUserIconActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listeners stops a view that outlives the binding from calling into the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
