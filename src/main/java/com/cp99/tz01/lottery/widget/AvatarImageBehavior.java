/*
 * Moves and shrinks a circular avatar as a Toolbar moves, by mapping the toolbar's y to a fraction
 * and blending start and end values by it. On the first change callback, captureInitialValues
 * records the avatar's start centre and size, the toolbar's half height and centre, and the final
 * size and x. updateAvatar then computes the fraction and sets the avatar's X, Y and layout size
 * from those stored values.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.cp99.tz01.lottery.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Moves and shrinks its child as a Toolbar dependency moves; the child must be a CircleImageView, since both
 * callbacks cast to it.
 */
public class AvatarImageBehavior extends CoordinatorLayout.Behavior {
	private final Context context;

	private float imageWidth;

	private int startCenterX;
	private int startCenterY;

	private int endCenterX;
	private int endCenterY;

	private int startSize;
	private int endSize;

	private int dependencyHalfHeight;

	/**
	 * The toolbar's centre y at first capture; less the status bar height, it is the y range that
	 * counts as a full collapse.
	 */
	private float startDependencyY;


	public AvatarImageBehavior(Context context, AttributeSet attrs) {
		super();
		this.context = context;
		init();
	}

	private void init() {
		loadImageWidth();
	}

	private void loadImageWidth() {
		imageWidth = context.getResources().getDimension(R.dimen.image_width);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		return isToolbarDependency(parent, (CircleImageView) child, dependency);
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		return updateAvatar(parent, (CircleImageView) child, dependency);
	}

	public boolean isToolbarDependency(CoordinatorLayout coordinatorLayout, CircleImageView avatar, View dependency) {
		return dependency instanceof Toolbar;
	}

	public boolean updateAvatar(CoordinatorLayout parent, CircleImageView avatar, View dependency) {

		captureInitialValues(avatar, dependency);

		// Example: with startDependencyY 300 and a 75 px status bar this is 225, so a toolbar at y
		// 225 gives fraction 1 and one at y 0 gives fraction 0.
		int collapsingHeight = (int) (startDependencyY - getStatusBarHeight());

		float collapsedPercentage = dependency.getY() / collapsingHeight;


		float heightDiff = startCenterY - (dependencyHalfHeight);

		// At fraction 1 the avatar keeps its start top; at 0 its centre sits at the toolbar's half
		// height. Example: startCenterY 400, half height 50 and avatar height 100 give heightDiff
		// 350; at 0.5, tmpY is 225 and Y is 175.
		float tmpY = (heightDiff * (1.0f - collapsedPercentage)) + (avatar.getHeight() / 2);


		// At fraction 0 this puts the avatar's centre at endCenterX.
		float tmpX = ((startCenterX - endCenterX) * (1.0f - collapsedPercentage)) + (avatar.getWidth() / 2);

		// Size goes from startSize at fraction 1 to endSize at fraction 0, and width and height
		// get the same value, so the avatar stays square.
		float tmpSize = ((startSize - endSize) * (1.0f - collapsedPercentage));

		avatar.setY(startCenterY - tmpY);
		avatar.setX(startCenterX - tmpX);

		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
		params.width = (int) (startSize - tmpSize);
		params.height = (int) (startSize - tmpSize);
		avatar.setLayoutParams(params);

		return true;
	}

	private void captureInitialValues(CircleImageView avatar, View dependency) {
		// Zero means "not captured yet", so a value that really is zero is read again on each
		// call.
		if (this.startCenterY == 0) {
			this.startCenterY = (int) (avatar.getY() + (avatar.getHeight() / 2));
		}
		if (this.dependencyHalfHeight == 0) {
			this.dependencyHalfHeight = dependency.getHeight() / 2;
		}
		if (this.startSize == 0) {
			this.startSize = avatar.getHeight();
		}
		if (this.endSize == 0) {
			this.endSize = context.getResources().getDimensionPixelOffset(R.dimen.image_final_width);
		}
		if (this.startCenterX == 0) {
			this.startCenterX = (int) (avatar.getX() + (avatar.getWidth() / 2));
		}
		if (this.endCenterX == 0) {
			// The Material content inset plus half the final size: the centre x when the avatar's
			// left edge sits at that inset.
			this.endCenterX = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) + (this.endSize / 2);
		}

		if (this.startDependencyY == 0) {
			this.startDependencyY = dependency.getY() + dependency.getHeight() / 2;
		}
	}

	/**
	 * Looks up the platform's status_bar_height dimen by name and returns 0 when the lookup finds
	 * nothing.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

}
