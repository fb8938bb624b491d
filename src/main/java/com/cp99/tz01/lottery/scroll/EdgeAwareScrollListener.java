/*
 * Turns RecyclerView scroll events into edge and direction hooks for subclasses to override. Each
 * hook is empty by default.
 */
package com.cp99.tz01.lottery.scroll;

import android.support.v7.widget.RecyclerView;

public abstract class EdgeAwareScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Edge checks run before direction checks on each event. Because of the else-if, a list that
     * can scroll neither way reports only onReachTop.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 顶部为 -1 底部为 1
        if (!recyclerView.canScrollVertically(-1)) {
            // 到达了顶部
            onReachTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            // 到达了底部
            onReachBottom();
        }

        // A dy of 0, as on a layout pass, calls neither direction hook.
        if (dy < 0) {
            // 上滚了
            onScrollUp(dy);
        } else if (dy > 0) {
            // 下滚了
            onScrollDown(dy);
        }
    }

    /**
     * 上滚了
     *
     * @param dy 实际滚动距离（负数）
     */
    public void onScrollUp(int dy) {
        // Overriding this without calling super stops onUpScrolled from firing.
        onUpScrolled();
    }

    /**
     * 下滚了
     *
     * @param dy 实际滚动距离（正数）
     */
    public void onScrollDown(int dy) {
        onDownScrolled();
    }

    /**
     * 单次上滚
     */
    public void onUpScrolled() {}

    /**
     * 单次下滚
     */
    public void onDownScrolled() {}

    /**
     * 到达顶部
     */
    public void onReachTop() {}

    /**
     * 到达底部
     */
    public void onReachBottom() {}
}
