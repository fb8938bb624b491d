/*
 * Binds the game rule screen's views to GameRuleActivity: the constructor finds the view pager,
 * tab strip and back button in the source view, stores the first two on the activity and routes
 * back clicks to its onClick. unbind undoes this and can run only once, clearing the fields and
 * the click listener so the activity is no longer referenced.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.SlidingTabLayout;

public class GameRuleActivity_ViewBinding implements Unbinder {
    private GameRuleActivity target;

    private View backView;

    @UiThread
    public GameRuleActivity_ViewBinding(final GameRuleActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_game_rule, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_game_rule, "field 'mTabLayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.back_game_rule, "method 'onClick'");
        backView = view;
        // The debouncing listener drops clicks that follow one another in quick succession, so a
        // double tap calls onClick once.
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
        GameRuleActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
