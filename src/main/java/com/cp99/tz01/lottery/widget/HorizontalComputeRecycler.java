/*
 * Keeps the two optional arrow views in step with the list: they are rechecked when set, after
 * each scroll and after each layout.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Horizontal RecyclerView that shows its left and right arrow views only while it can still
 * scroll that way.
 */
public class HorizontalComputeRecycler extends RecyclerView {

    private ImageView leftView;
    private ImageView rightView;

    public HorizontalComputeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set up as horizontal here, so canScrollHorizontally reflects the item row.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setLeftView(ImageView leftView) {
        this.leftView = leftView;
        // Updates at once so the arrow matches the current scroll position.
        updateArrows();
    }

    public void setRightView(ImageView rightView) {
        this.rightView = rightView;
        updateArrows();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateArrows();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout covers item count changes that allow or end scrolling without any scroll event.
        updateArrows();
    }

    private void updateArrows() {
        if (leftView != null) {
            // INVISIBLE keeps the arrow's space, so hiding it does not shift the views around it.
            leftView.setVisibility(canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightView != null) {
            rightView.setVisibility(canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
