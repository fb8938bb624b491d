/*
 * Connects a RewardDetailActivity to the views of its inflated layout. The constructor looks up
 * the pager and the tab strip by id, stores them in the activity's fields, and forwards clicks on
 * the back view to the activity's onClick. unbind undoes all of this and works only once per
 * binding.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.rewardDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RewardDetailActivity_ViewBinding implements Unbinder {
    private RewardDetailActivity target;

    private View backView;

    @UiThread
    public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field or method in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_reward_detail, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_reward_detail, "field 'mTabLayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.back_reward_detail, "method 'onClick'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks before it passes the view on.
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
        RewardDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields twice.
        // Detaching the listener stops the view from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
