/*
 * Binds WelcomeActivity's pager by id, throwing if viewpager_welcome is missing or is not a
 * ViewPager. unbind clears that one field and throws on a second call, because target is then
 * already null.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_welcome, "field 'bannerViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a repeat call fail at the check above.
        this.target = null;

        target.bannerViewPager = null;
    }
}
