/*
 * Binds MainActivity's tab layout by id and fills its titles from the main_tab_menu_name string
 * array resource. unbind nulls only the tab layout and throws if called twice, so the titles array
 * stays set on the activity.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if tl_main is missing from the layout or is not a CommonTabLayout.
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'commonTabLayout'", CommonTabLayout.class);

        Resources res = source.getContext().getResources();
        target.mTitles = res.getStringArray(R.array.main_tab_menu_name);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTabLayout = null;
    }
}
