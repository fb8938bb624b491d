package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * FriendlySwipeRefreshLayout that also looks into its children for vertical scrolling: the pull
 * starts a refresh only when no shown descendant can still scroll up.
 */
public class HerticalSwipeRefreshLayout extends FriendlySwipeRefreshLayout {

    public HerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // The pull is blocked when the direct child or any visible descendant can still scroll up.
        return super.canChildScrollUp() || canScrollUp(this);
    }

    /**
     * Depth-first over the whole tree, starting at the layout itself; a hidden or gone view and
     * its subtree never count.
     */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // -1 asks about scrolling toward the top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
