/*
 * A vertical LinearLayout around the TextView with id expandable_text. It shows at most maxLines
 * lines of text and animates between that collapsed height and the full text height when the text
 * is tapped. setText marks the view for re-measuring. The next onMeasure measures once with no
 * line limit to record fullHeight. If the text is longer than the limit and the view is collapsed,
 * it measures again with the limit and records collapsedHeight and, after layout, offsetHeight.
 * toggle flips the state and runs an ExpandAnimation that changes the layout's height and the
 * TextView's max height together while fading the text up from animAlpha.
 */
package com.cp99.tz01.lottery.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {
	protected TextView contentView;

	private ExpandStateListener expandListener;

	private boolean collapsed = true;
	private SparseBooleanArray expandStates;
	private int position;

	private boolean needsMeasure;
	private int maxLines;
	private int animDuration;
	private boolean animating;
	private float animAlpha;
	/**
	 * The layout height minus the TextView height, which is the space taken by padding and any
	 * other children. Each animated height minus this value gives the TextView's max height.
	 */
	private int offsetHeight;
	private int collapsedHeight;
	private int fullHeight;


	public ExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	@TargetApi(11)
	public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public ExpandTextView(Context context) {
		// With null attrs the styled attributes fall back to their defaults.
		this(context, null);
	}


	@Override
	public void setOrientation(int orientation) {
		if (LinearLayout.HORIZONTAL == orientation) {
			// Only the vertical orientation is allowed, because the animation changes height
			// alone.
			throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
		}
		super.setOrientation(orientation);
	}

	@Override
	public void onClick(View view) {
		toggle();
	}

	public void toggle() {
		collapsed = !collapsed;
		if (expandStates != null) {
			// Stores the collapsed flag (true = collapsed) under the current position, when a
			// state map has been supplied.
			expandStates.put(position, collapsed);
		}

		animating = true;

		Animation animation;

		if (collapsed) {
			animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
		} else {
			// Example: a 300 px layout whose TextView is 240 px tall, with fullHeight 600, grows
			// to 300 + 600 - 240 = 660.
			animation = new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - contentView.getHeight());
		}

		// Keeps the last frame applied until onAnimationEnd clears the animation.
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				setViewAlpha(contentView, animAlpha);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				clearAnimation();
				animating = false;
				if (expandListener != null) {
					expandListener.onExpandStateChanged(contentView, !collapsed);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		clearAnimation();
		startAnimation(animation);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While an animation runs, the layout takes every touch, so taps cannot reach the TextView
		// part way through.
		return animating;
	}

	@Override
	protected void onFinishInflate() {
		// Children exist by now; contentView must be found before setText or onMeasure use it.
		findViews();
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Skips the special pass unless setText asked for it. While the view is GONE, needsMeasure
		// stays true until it becomes visible.
		if (!needsMeasure || getVisibility() == View.GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}


		needsMeasure = false;
		// Lifts the limit so this measure gives the true line count.
		contentView.setMaxLines(Integer.MAX_VALUE);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// If the text fits, it stays unlimited and both stored heights take its full height.
		if (contentView.getLineCount() <= maxLines) {
			fullHeight = measureTextHeight(contentView);
			collapsedHeight = getMeasuredHeight();
			return;
		}

		fullHeight = measureTextHeight(contentView);

		if (collapsed) {
			// An expanded view keeps the unlimited lines so all of the text stays visible.
			contentView.setMaxLines(maxLines);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (collapsed) {
			contentView.post(new Runnable() {
				@Override
				public void run() {
					// Posted because the heights only match this measure once the layout pass has
					// finished.
					offsetHeight = getHeight() - contentView.getHeight();
				}
			});
			collapsedHeight = getMeasuredHeight();
		}
	}


	public void setOnExpandStateChangeListener(@Nullable ExpandStateListener listener) {
		this.expandListener = listener;
	}

	public void setText(@Nullable CharSequence text) {
		needsMeasure = true;
		contentView.setText(text);
		// Null or empty text hides the whole view.
		setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	@Nullable
	public CharSequence getText() {
		// Returns an empty string before inflation has found the TextView.
		if (contentView == null) {
			return "";
		}
		return contentView.getText();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
		// Defaults are 8 lines, 300 ms and alpha 0.7.
		maxLines = typedArray.getInt(R.styleable.ExpandableTextView_etvMaxCollapsedLines, 8);
		animDuration = typedArray.getInt(R.styleable.ExpandableTextView_etvAnimDuration, 300);
		animAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_etvAnimAlphaStart, 0.7f);
		typedArray.recycle();
		setOrientation(LinearLayout.VERTICAL);
		// Starts hidden until setText supplies text that is not empty.
		setVisibility(View.GONE);
	}

	private void findViews() {
		contentView = (TextView) findViewById(R.id.expandable_text);
		contentView.setOnClickListener(this);
	}

	private static boolean supportsAlpha() {
		return Build.VERSION.SDK_INT >= 11;
	}

	@TargetApi(11)
	private static void setViewAlpha(View v, float alpha) {
		if (supportsAlpha()) {
			v.setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			v.startAnimation(alphaAnimation);
		}
	}

	private static int measureTextHeight(@NonNull TextView textView) {
		Layout layout = textView.getLayout();
		// The top of the line after the last one is the full text height; compound padding is
		// added to it. Example: 10 lines of 40 px plus 16 px of padding give 416. This runs after
		// super.onMeasure, so the TextView already has a layout.
		return layout.getLineTop(textView.getLineCount()) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
	}


	/**
	 * Called when an animation ends, with isExpanded set to the opposite of the collapsed flag.
	 */
	public interface ExpandStateListener {
		/**
		 * @param textView   the expandable text view.
		 * @param isExpanded true if expanded.
		 */
		void onExpandStateChanged(TextView textView, boolean isExpanded);
	}


	class ExpandAnimation extends Animation {
		private final int startHeight;
		private final int endHeight;
		private final View target;

		public ExpandAnimation(View target, int start, int end) {
			this.target = target;
			startHeight = start;
			endHeight = end;
			setDuration(animDuration);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Linear blend; example: from 300 to 660 at time 0.5 gives 480.
			int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
			// The TextView's max height follows the layout, so the text is clipped or revealed at
			// the same rate.
			contentView.setMaxHeight(newHeight - offsetHeight);
			if (Float.compare(animAlpha, 1f) != 0) {
				// Alpha rises from animAlpha to 1 in both directions; with 0.7 it is 0.85 halfway.
				// At exactly 1 this step is skipped.
				setViewAlpha(contentView, animAlpha + (interpolatedTime * (1f - animAlpha)));
			}
			// Writes the height straight into the layout params and asks for a new layout on every
			// frame.
			target.getLayoutParams().height = newHeight;
			target.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			// Tells the framework this animation changes the view's bounds, not just how it is
			// drawn.
			return true;
		}
	}

}
