/*
 * Reports the scrolling of a NestedScrollView to one ScrollListener as a state value, plus the raw
 * offsets and an event for reaching the bottom. onTouchEvent tracks whether a finger is down.
 * onScrollChanged reports state 1 or 2 for each vertical change and, after release, rearms a
 * delayed message. ScrollHandler delivers that message to onScrollSettled, which reports idle only
 * if the scroll Y still equals the one recorded when the message was armed. settledScrollY is the
 * state shared between the places that arm the check and the check itself. onInterceptTouchEvent
 * also claims a gesture once its vertical travel passes the touch slop.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class ListenedScrollView extends NestedScrollView {

    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL; decides whether a
     * scroll step counts as dragging or as motion after release.
     */
    private boolean isTouching = false;

    /**
     * Scroll Y at the moment the settle check was last armed; compared with the current Y when the
     * check fires.
     */
    private int settledScrollY = 0;

    private ScrollHandler handler;
    private ScrollListener scrollListener;

    /**
     * Minimum vertical travel in pixels before onInterceptTouchEvent takes over a gesture.
     */
    private int touchSlop;
    /**
     * Raw screen Y of the last ACTION_DOWN seen by onInterceptTouchEvent.
     */
    private int lastTouchY;

    public ListenedScrollView(Context context) {
        super(context);
        handler = new ScrollHandler(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new ScrollHandler(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ListenedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new ScrollHandler(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is used unmasked, so secondary-pointer events match no case and leave
        // isTouching unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                isTouching = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isTouching = false;
                // Record the position at release. The check posted after the scroll default delay
                // reports idle only if the view has not moved since.
                settledScrollY = getScrollY();
                // At most one check is pending; the earlier one is dropped so it cannot fire
                // against an old position.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, ViewConfiguration.getScrollDefaultDelay());
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Without a listener, nothing is reported and no settle check is armed from scrolling.
        if (scrollListener == null) return;

        if (isTouching) {
            // Any vertical change while a finger is down is state 1; changes that are only
            // horizontal report no state.
            if (t != oldt) scrollListener.onScrollStateChanged(this, 1);
        } else {
            if (t != oldt) {
                scrollListener.onScrollStateChanged(this, 2);
                // Each step after release restarts the delayed check with the new position. Idle is
                // therefore reported only after the scroll default delay without movement.
                settledScrollY = t;
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, ViewConfiguration.getScrollDefaultDelay());
            }
        }
        // The raw offsets are forwarded for every change, including changes that are only
        // horizontal.
        scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentTouchY = (int) ev.getRawY();
                // The distance is absolute, so movement in either direction counts: with a slop of
                // 8, a move from 500 to 490 gives 10 and intercepts.
                int dYUp = Math.abs(currentTouchY - lastTouchY);
                boolean scrollUp = dYUp > touchSlop;
                // Returning true routes the rest of the gesture to this view's onTouchEvent
                // instead of the child.
                if (scrollUp) return true;
                break;
            }
            default:{
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void onScrollSettled() {
        if (scrollListener == null) return;
        // If the view has moved since the check was armed, nothing is reported here and idle is
        // left to a later check.
        if (settledScrollY == getScrollY()) {
            scrollListener.onScrollStateChanged(this, 0);
            // Bottom means the visible bottom edge has reached the content range, e.g. scrollY
            // 1400 plus height 600 against a range of 2000; this is reported on every idle report
            // at the bottom, so it can repeat.
            if (getScrollY() + getHeight() >= computeVerticalScrollRange()) {
                scrollListener.onReachBottom();
            }
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 检查滑动是否完成, 定时检查位置
     */
    class ScrollHandler extends Handler {

        /**
         * Weak reference so that a queued message does not keep the view alive; once the view is
         * collected, the message does nothing.
         */
        private final WeakReference<ListenedScrollView> viewRef;

        private ScrollHandler(ListenedScrollView view) {viewRef = new WeakReference<>(view);}

        @Override
        public void handleMessage(Message msg) {
            ListenedScrollView view = viewRef.get();
            if (view != null) view.onScrollSettled();
        }
    }

    /**
     * scrollState: 0 停止, 1 手指拖动, 2 松手后滑动
     */
    public interface ScrollListener {
        void onScrollStateChanged(ListenedScrollView view, int scrollState);
        void onScrollChanged(int x, int y, int oldx, int oldy);
        void onReachBottom();
    }
}
