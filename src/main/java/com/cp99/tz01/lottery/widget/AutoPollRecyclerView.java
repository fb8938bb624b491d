/*
 * Makes a RecyclerView scroll itself by a fixed step every 16 ms, by posting a Poller that scrolls
 * and then reposts itself while the view's flags still allow it. A touch-down pauses the loop.
 * Lifting, cancelling or touching outside restarts it, but only once startPolling has run at least
 * once.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
	/**自动循环卷动的RecyclerView。
	 * 通过startPolling()开始循环卷动，stopPolling()停止循环卷动。*/

	private Poller pollRunnable = new Poller(this, 2, 2);

	/**
	 * Set by startPolling and never cleared here, so a later touch-up resumes the loop even after
	 * stopPolling.
	 */
	private boolean hasStarted;
	private boolean isPolling;


	public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}


	public void startPolling() {
		// The adapter must already be set, since it is read without a null check.
		getAdapter().notifyDataSetChanged();
		// Removing any pending post first keeps two loops from running at once.
		if (isPolling) stopPolling();
		hasStarted = true;
		isPolling = true;
		postDelayed(pollRunnable, 16);
	}

	public void stopPolling() {
		isPolling = false;
		removeCallbacks(pollRunnable);
	}


	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (isPolling) stopPolling();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				if (hasStarted) startPolling();
				break;
		}
		return super.onTouchEvent(e);
	}


	static class Poller implements Runnable {
		/**
		 * These are static, so building any Poller overwrites the step used by every instance.
		 */
		private static int scrollDx, scrollDy;
		//WeakReference避免内存泄漏
		private final WeakReference<AutoPollRecyclerView> viewRef;

		public Poller(AutoPollRecyclerView view, int scrollDx, int scrollDy) {
			this.viewRef = new WeakReference<>(view);
			Poller.scrollDx = scrollDx;
			Poller.scrollDy = scrollDy;
		}

		@Override
		public void run() {
			AutoPollRecyclerView view = viewRef.get();
			// The loop ends on its own once the view has been collected or polling has been
			// switched off.
			if (view != null && view.isPolling && view.hasStarted) {
				view.scrollBy(scrollDx, scrollDy);
				view.postDelayed(view.pollRunnable, 16);
			}
		}
	}

}
