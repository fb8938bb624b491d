/*
 * Linear layout measured with its width spec passed for both dimensions.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

  public SquareLinearLayout(Context context) {
    super(context);
  }

  public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both sides are measured under the same spec: an EXACTLY 200px width forces a 200px height,
    // while under AT_MOST both are only bounded by the same limit.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);  //高度宽度相等
  }
}
