package com.cp99.tz01.lottery.widget;

import android.annotation.TargetApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * 按子 View 的 gravity 分发 window insets: each child gets the system window insets of the sides it
 * lies against (the side its gravity names, or both sides of an axis it fills, centres on or has
 * no gravity for), so a view at the top gets the status bar and one at the bottom the navigation
 * bar. A child added later gets the last insets at once.
 */
@TargetApi(20)
public class InsetsDispatcher {

    /**
     * The layout that owns the children; the add methods go straight to its super class.
     */
    public interface InsetsHost {
        int getGravity(ViewGroup.LayoutParams layoutParams);

        ViewGroup getHostView();

        void addChildView(View child, int index, ViewGroup.LayoutParams params);

        boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout);
    }

    private final InsetsHost host;
    /**
     * Null until the first dispatch; after that, children added later get these same insets.
     */
    private WindowInsets lastInsets;

    public InsetsDispatcher(InsetsHost host) {
        this.host = host;
    }

    /**
     * The host applies the insets to its children, so they come back consumed.
     */
    public WindowInsets dispatchWindowInsets(WindowInsets insets) {
        lastInsets = insets;
        ViewGroup hostView = host.getHostView();
        for (int i = 0; i < hostView.getChildCount(); i++) {
            dispatchToChild(hostView.getChildAt(i), insets);
        }
        return insets.consumeSystemWindowInsets();
    }

    public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
        host.addChildView(child, index, params);
        // Dispatched only after the host has added the child, so its layout params are in place.
        if (lastInsets != null) {
            dispatchToChild(child, lastInsets);
        }
    }

    public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        boolean added = host.addChildViewInLayout(child, index, params, preventRequestLayout);
        // Nothing to dispatch when the host did not add the child.
        if (added && lastInsets != null) {
            dispatchToChild(child, lastInsets);
        }
        return added;
    }

    private void dispatchToChild(View child, WindowInsets insets) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Resolved by layout direction so START and END become LEFT and RIGHT, which the checks
        // below compare against.
        int gravity = Gravity.getAbsoluteGravity(host.getGravity(lp), host.getHostView().getLayoutDirection());
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        boolean fillsWidth = lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
        boolean fillsHeight = lp.height == ViewGroup.LayoutParams.MATCH_PARENT;

        // A side is kept unless the child sits only at the opposite side; e.g. a wrap_content
        // child with BOTTOM gravity gets the bottom inset and top 0, while a MATCH_PARENT height
        // gets both.
        int left = fillsWidth || horizontal != Gravity.RIGHT ? insets.getSystemWindowInsetLeft() : 0;
        int right = fillsWidth || horizontal != Gravity.LEFT ? insets.getSystemWindowInsetRight() : 0;
        int top = fillsHeight || vertical != Gravity.BOTTOM ? insets.getSystemWindowInsetTop() : 0;
        int bottom = fillsHeight || vertical != Gravity.TOP ? insets.getSystemWindowInsetBottom() : 0;
        // Only the system window insets change; the child gets a new insets object.
        child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
