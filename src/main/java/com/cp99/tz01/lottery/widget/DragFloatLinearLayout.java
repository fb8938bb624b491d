/*
 * A FrameLayout the user can drag inside its parent. Horizontally it is clamped to the parent's
 * width; vertically it keeps edgeMargin pixels clear of the top and bottom. On release,
 * moveAndSnap applies the last movement, then slides the view to the nearer side. A release at the
 * exact down point counts as a click. While setMenuOpen(true) holds, moves and release handling
 * are skipped, but press and click still work.
 */
package com.cp99.tz01.lottery.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class DragFloatLinearLayout extends FrameLayout {
	/**
	 * Changed only by setMenuOpen; while true, the view stays where it is.
	 */
	private boolean menuOpen = false;

	/**
	 * A raw pixel count, not scaled for density.
	 */
	private int edgeMargin = 270;

	private int parentWidth = 0;
	private int parentHeight = 0;
	private int lastTouchX = 0;
	private int lastTouchY = 0;
	private int downX = 0;
	private int downY = 0;

	private boolean dragging;


	public DragFloatLinearLayout(Context context) {
		super(context);
	}

	public DragFloatLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragFloatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
				moveAndSnap(rawX, rawY);
				// Only an exact return to the down point counts as a click.
				if (rawX == downX && rawY == downY) {
					performClick();
				}
				dragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// Freezes the view while the menu is open; the touch offsets are not updated.
				if (menuOpen) {
					break;
				}

				// A zero cached parent size turns moving off.
				if (parentHeight > 0 && parentWidth != 0) {
					dragging = true;
					// 移动过程中图片的Left、Top、Right、Bottom不断变化，最终赋值给图片显示的位置
					int deltaX = rawX - lastTouchX; //此time内距离上次移动的距离
					int deltaY = rawY - lastTouchY;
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
					if (y < edgeMargin) {
						// Example: with a parent height of 1920 and a view height of 200, y stays
						// between 270 and 1450.
						y = edgeMargin;
					} else if (y + getHeight() > parentHeight - edgeMargin) {
						y = parentHeight - getHeight() - edgeMargin;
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
				moveAndSnap(rawX, rawY);
				dragging = false;
				break;
		}

		// The superclass sees the event only while the view rests at an edge and is not being
		// dragged.
		if (isAtEdge() && !super.onTouchEvent(event)) {
			result = false;
		}
		return result;
	}

	/**
	 * 放开移动到合适的位置
	 * */
	private void moveAndSnap(int rawX, int rawY) {

		if (menuOpen) {
			return;
		}

		// Applies any movement since the last MOVE, so the release position is not lost before
		// snapping.
		int deltaX = rawX - lastTouchX; //此time内距离上次移动的距离
		int deltaY = rawY - lastTouchY;
		float x = this.getX() + deltaX;
		float y = this.getY() + deltaY;
		// 判断是否超出拖动边界，超出修正最终显示位置
		if (x < 0) {
			x = 0;
		} else if (x > parentWidth - getWidth()) {
			x = parentWidth - getWidth();
		}
		if (y < edgeMargin) {
			y = edgeMargin;
		} else if (y + getHeight() > parentHeight - edgeMargin) {
			y = parentHeight - getHeight() - edgeMargin;
		}
		// 真正移动图片
		this.setX(x);
		this.setY(y);

		// Example: in a 1080 px parent, a release at raw x 600 slides the view to the right edge,
		// and one at 400 slides it to x 0.
		if (!isAtEdge()) {
			setPressed(false);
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
	 * 判断浮动窗口是否处于边界状态
	 */
	private boolean isAtEdge() {
		return !dragging && (this.getX() == 0 || this.getX() == (parentWidth - getWidth()));
	}

	/**
	 * Sets the flag that freezes dragging and release handling while a menu is open.
	 */
	public void setMenuOpen(boolean menuOpen) {
		this.menuOpen = menuOpen;
	}

}
