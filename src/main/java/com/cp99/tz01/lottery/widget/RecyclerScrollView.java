/*
 * Nested scroll view that takes a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop from where it went down.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class RecyclerScrollView extends NestedScrollView {

  /**
   * Raw screen Y of the last ACTION_DOWN; raw coordinates keep this reference fixed while the
   * content scrolls under the finger.
   */
  private int lastTouchY;
  private int touchSlop;

  public RecyclerScrollView(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public RecyclerScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_MOVE:
        int moveY = (int) ev.getRawY();
        // Distance is measured from the down point, not from the previous move, so small moves add
        // up. Example: slop 8px, down at 100, move at 109 gives 9 > 8, and the gesture is
        // intercepted.
        if (Math.abs(moveY - lastTouchY) > touchSlop) {
          return true;
        }
        break;
      case MotionEvent.ACTION_DOWN:
        lastTouchY = (int) ev.getRawY();
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
