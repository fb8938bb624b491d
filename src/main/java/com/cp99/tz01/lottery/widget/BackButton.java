/*
 * Builds a back-arrow ImageView in code and centres it vertically inside a RelativeLayout, in the
 * same way from each constructor, so the button works from XML or from code.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.util.ViewUtils;

public class BackButton extends RelativeLayout {
	private ImageView icon;
	private Context context;


	public BackButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		setupView();
	}

	public BackButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupView();
	}

	public BackButton(Context context) {
		super(context);
		this.context = context;
		setupView();
	}


	private void setupView() {
		icon = new ImageView(context);
		// The same mipmap is used as both the background and the image.
		icon.setBackgroundResource(R.mipmap.ic_back_normal);
		icon.setImageResource(R.mipmap.ic_back_normal);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// 10 dp of padding on the left and 16 dp on the right, converted to pixels; there is no
		// vertical padding, so the height comes from the icon.
		setPadding(ViewUtils.dpToPxRounded(10.0f, context), 0, ViewUtils.dpToPxRounded(16.0f, context), 0);
		icon.setLayoutParams(layoutParams);
		addView(icon);
	}
}
