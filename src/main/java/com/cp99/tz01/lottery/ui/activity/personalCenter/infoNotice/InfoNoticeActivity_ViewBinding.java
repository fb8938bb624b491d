/*
 * Connects InfoNoticeActivity's four clickable views to its onClick method. Each view is looked up
 * by id, kept in a field and given a debouncing listener. unbind later clears those four listeners
 * and fields, and a second unbind throws.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class InfoNoticeActivity_ViewBinding implements Unbinder {
    private InfoNoticeActivity target;

    /**
     * Kept only so unbind can detach each listener; the activity itself has no fields for these
     * views.
     */
    private View backView;
    private View newestView;
    private View gameView;
    private View memberView;

    @UiThread
    public InfoNoticeActivity_ViewBinding(final InfoNoticeActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup; its value is copied into the matching field before
        // the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.back_info_notice, "method 'onClick'");
        backView = view;
        // All four listeners forward to the same onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_notice_newest, "method 'onClick'");
        newestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_notice_game, "method 'onClick'");
        gameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_notice_member, "method 'onClick'");
        memberView = view;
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
        InfoNoticeActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners stops late clicks from reaching the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        gameView.setOnClickListener(null);
        gameView = null;
        memberView.setOnClickListener(null);
        memberView = null;
    }
}
