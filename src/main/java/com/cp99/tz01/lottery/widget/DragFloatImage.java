/*
 * Lets the user drag an image around inside its parent. On release it slides to the nearer left or
 * right edge, and settle() can then push half of it past that edge. onTouchEvent moves the view by
 * each raw-coordinate delta, clamped to the parent size cached on ACTION_DOWN, and treats a
 * release at the exact down point as a click. The dragging flag and the cached size feed isAtEdge,
 * which decides both whether to snap and whether the superclass sees the event.
 */
package com.cp99.tz01.lottery.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class DragFloatImage extends AppCompatImageView {
	private int parentWidth = 0;
	private int parentHeight = 0;
	private int lastTouchX = 0;
	private int lastTouchY = 0;
	private int downX = 0;
	private int downY = 0;

	/**
	 * True from down until up or cancel; also cleared by a move with no distance or no known
	 * parent size, so isAtEdge can pass between moves.
	 */
	private boolean dragging;


	public DragFloatImage(Context context) {
		super(context);
	}

	public DragFloatImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragFloatImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		boolean result = true;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				dragging = true;
				// Keeps ancestors such as scroll containers from taking over the gesture part way
				// through a drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				lastTouchX = rawX;
				lastTouchY = rawY;
				downX = rawX;
				downY = rawY;
				if (getParent() != null) {
					ViewGroup parent = (ViewGroup) getParent();
					parentHeight = parent.getHeight();
					parentWidth = parent.getWidth();
				}
				break;

			case MotionEvent.ACTION_UP:
				snapToEdge(rawX);
				// Only an exact return to the down point counts as a click; one pixel of movement
				// blocks it.
				if (rawX == downX && rawY == downY) {
					performClick();
				}
				dragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// A zero cached size, meaning no parent at down, turns moving off altogether.
				if (parentHeight > 0 && parentWidth != 0) {
					dragging = true;
					// 移动过程中图片的Left、Top、Right、Bottom不断变化，最终赋值给图片显示的位置
					int deltaX = rawX - lastTouchX; //此time内距离上次移动的距离
					int deltaY = rawY - lastTouchY;
					// The distance is used only to spot a move with no change.
					int distance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
					if (distance == 0) {
						dragging = false;
						break;
					}
					float x = this.getX() + deltaX;
					float y = this.getY() + deltaY;
					// 判断是否超出拖动边界，超出修正最终显示位置
					if (x < 0) {
						x = 0;
					} else if (x > parentWidth - getWidth()) {
						x = parentWidth - getWidth();
					}
					if (y < 0) {
						y = 0;
					} else if (y + getHeight() > parentHeight) {
						y = parentHeight - getHeight();
					}
					// 真正移动图片
					this.setX(x);
					this.setY(y);
					lastTouchX = rawX;
					lastTouchY = rawY;
				} else {
					dragging = false;
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				snapToEdge(rawX);
				dragging = false;
				break;
		}

		// The superclass sees the event only while the view rests at an edge and is not being
		// dragged; otherwise the event is just consumed.
		if (isAtEdge() && !super.onTouchEvent(event)) {
			result = false;
		}

		return result;
	}

	/**
	 * 靠到屏幕边缘的动画
	 */
	private void snapToEdge(int rawX) {
		// A view already at an edge does not animate.
		if (!isAtEdge()) {
			setPressed(false);
			// The side is picked from the finger's raw x, not the view's x. Example: in a 1080 px
			// parent, a release at 600 slides right by 880 minus the current x.
			if (rawX >= parentWidth / 2) {
				animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
						.xBy(parentWidth - getWidth() - getX()).start();
			} else {
				ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
				oa.setInterpolator(new DecelerateInterpolator());
				oa.setDuration(500);
				oa.start();
			}
		}
	}

	/**
	 * 处于靠边状态时，将控件的一半移出所靠的边界
	 * */
	public void settle() {
		if (parentWidth == 0 && getParent() != null) {
			ViewGroup parent = (ViewGroup) getParent();
			parentHeight = parent.getHeight();
			parentWidth = parent.getWidth();
		}

		if (isAtEdge()) {
			// At the right edge (x above 0), moves right by half the width; at x 0 it animates to
			// minus half. Example: width 200 in a 1080 parent gives 980 or -100.
			if (getX() > 0 && getX() <= parentWidth - getWidth()) {
				animate().setInterpolator(new DecelerateInterpolator()).setDuration(200)
						.xBy(getWidth() / 2).start();
			} else if (getX() >= 0) {
				ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", 0, -getWidth() / 2);
				oa.setInterpolator(new DecelerateInterpolator());
				oa.setDuration(200);
				oa.start();
			}
		}
	}

	/**
	 * 判断浮动窗口是否处于边界状态
	 */
	private boolean isAtEdge() {
		// Uses exact float equality, so only a view sitting exactly at 0 or at parentWidth minus
		// its width counts as at an edge.
		return !dragging && (this.getX() == 0 || this.getX() == (parentWidth - getWidth()));
	}

}
