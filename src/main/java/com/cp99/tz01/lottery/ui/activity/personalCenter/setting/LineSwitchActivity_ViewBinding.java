/*
 * Connects a LineSwitchActivity to its layout. The constructor stores the recycler view in the
 * activity and routes clicks on the back and refresh views to the activity's single onClick, which
 * tells them apart by id. unbind clears the field and both listeners; a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class LineSwitchActivity_ViewBinding implements Unbinder {
    private LineSwitchActivity target;

    private View backView;
    private View refreshView;

    @UiThread
    public LineSwitchActivity_ViewBinding(final LineSwitchActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a RecyclerView, so a layout mismatch shows
        // up on the first bind rather than as a null field later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_line_switch, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_line_switch, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local variable is reused, but each view is also kept in its own field because unbind
        // needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.text_line_switch_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LineSwitchActivity target = this.target;
        // target is cleared before the fields so that a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
