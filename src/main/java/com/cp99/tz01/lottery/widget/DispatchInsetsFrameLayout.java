/*
 * A FrameLayout that hands window-inset dispatch and child additions to an InsetsDispatcher. Its
 * InsetsHost turns an unset child gravity into top-start, returns this layout, and adds children
 * through the superclass methods. Each constructor builds the same host. Unlike the drawer
 * variant, it sets no system UI flags.
 */
package com.cp99.tz01.lottery.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DispatchInsetsFrameLayout extends FrameLayout {
	/**
	 * Assigned in each constructor and read by the inset and add-view overrides.
	 */
	private InsetsDispatcher insetsDispatcher;


	public DispatchInsetsFrameLayout(Context context) {
		super(context);
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				// A FrameLayout child with no layout_gravity has gravity -1 (unspecified), and
				// FrameLayout draws such a child at the top-start corner.
				int gravity = ((LayoutParams) layoutParams).gravity;
				if (gravity == -1) {
					// Example: a child with no layout_gravity is reported as Gravity.TOP |
					// Gravity.START, so the dispatcher sees the corner the child is really drawn
					// in.
					gravity = Gravity.TOP | Gravity.START;
				}
				return gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsFrameLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				// Calls super, because this.addView would re-enter the override and recurse.
				DispatchInsetsFrameLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				// Calls super for the same reason: the override below forwards here.
				return DispatchInsetsFrameLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});
	}

	public DispatchInsetsFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Same host as in the one-argument constructor, including the gravity default.
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				int gravity = ((LayoutParams) layoutParams).gravity;
				if (gravity == -1) {
					gravity = Gravity.TOP | Gravity.START;
				}
				return gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsFrameLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				DispatchInsetsFrameLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				return DispatchInsetsFrameLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});
	}

	public DispatchInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Same host as in the one-argument constructor.
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				int gravity = ((LayoutParams) layoutParams).gravity;
				if (gravity == -1) {
					gravity = Gravity.TOP | Gravity.START;
				}
				return gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsFrameLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				DispatchInsetsFrameLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				return DispatchInsetsFrameLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});
	}

	/**
	 * The four-argument FrameLayout constructor exists only from API 21 onward.
	 */
	@TargetApi(21)
	public DispatchInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// Same host as in the one-argument constructor.
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				int gravity = ((LayoutParams) layoutParams).gravity;
				if (gravity == -1) {
					gravity = Gravity.TOP | Gravity.START;
				}
				return gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsFrameLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				DispatchInsetsFrameLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				return DispatchInsetsFrameLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});
	}


	@Override
	public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
		// Replaces FrameLayout's default dispatch and returns whatever the dispatcher returns.
		return insetsDispatcher.dispatchWindowInsets(insets);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// ViewGroup's shorter addView overloads end up in this form, so every addition passes
		// through the dispatcher.
		insetsDispatcher.addChildView(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
		// Inflation and other layout-time additions come through here as well.
		return insetsDispatcher.addChildViewInLayout(child, index, params, preventRequestLayout);
	}

}
