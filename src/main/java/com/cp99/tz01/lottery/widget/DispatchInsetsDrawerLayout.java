/*
 * A DrawerLayout that hands window-inset dispatch and every child addition to an InsetsDispatcher.
 * It gives the dispatcher an InsetsHost, which reports a child's drawer gravity, returns this
 * layout, and adds children through the superclass methods. Each constructor builds the same host
 * and then calls setupWindow.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class DispatchInsetsDrawerLayout extends DrawerLayout {
	/**
	 * Assigned in each constructor; the inset and add-view overrides below all read it.
	 */
	private InsetsDispatcher insetsDispatcher;


	public DispatchInsetsDrawerLayout(Context context) {
		super(context);
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				// Casts to DrawerLayout's own LayoutParams, whose gravity marks a child as a left
				// or right drawer; params of another type throw ClassCastException.
				return ((LayoutParams) layoutParams).gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsDrawerLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				// Calls super on purpose, because calling this.addView would re-enter the override
				// and recurse without end.
				DispatchInsetsDrawerLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				// Uses super for the same reason: the override below forwards here.
				return DispatchInsetsDrawerLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});

		setupWindow();
	}

	public DispatchInsetsDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Same host as in the one-argument constructor.
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				return ((LayoutParams) layoutParams).gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsDrawerLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				DispatchInsetsDrawerLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				return DispatchInsetsDrawerLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});

		setupWindow();
	}

	public DispatchInsetsDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Same host as in the one-argument constructor.
		this.insetsDispatcher = new InsetsDispatcher(new InsetsDispatcher.InsetsHost() {
			@Override
			public int getGravity(ViewGroup.LayoutParams layoutParams) {
				return ((LayoutParams) layoutParams).gravity;
			}

			@Override
			public ViewGroup getHostView() {
				return DispatchInsetsDrawerLayout.this;
			}

			@Override
			public void addChildView(View child, int index, ViewGroup.LayoutParams params) {
				DispatchInsetsDrawerLayout.super.addView(child, index, params);
			}

			@Override
			public boolean addChildViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
				return DispatchInsetsDrawerLayout.super.addViewInLayout(child, index, params, preventRequestLayout);
			}
		});

		setupWindow();
	}


	private void setupWindow() {
		// Turns off fitsSystemWindows so the framework does not pad this layout for the system
		// bars; insets go through the dispatcher instead.
		setFitsSystemWindows(false);
		if (Build.VERSION.SDK_INT >= 21) {
			// On API 21 and above these flags let content lay out behind the status bar, and keep
			// the insets steady while the bars show or hide.
			setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Override
	public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
		// Replaces ViewGroup's default child-by-child dispatch; whatever the dispatcher returns is
		// passed back up.
		return insetsDispatcher.dispatchWindowInsets(insets);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// ViewGroup's shorter addView overloads end up in this three-argument form, so every
		// addition passes through the dispatcher.
		insetsDispatcher.addChildView(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
		// Inflation and other layout-time additions come through here, so they reach the
		// dispatcher as well.
		return insetsDispatcher.addChildViewInLayout(child, index, params, preventRequestLayout);
	}

}
