/*
 * Image view that takes the width it is given and sets its height to keep the drawable's aspect
 * ratio, falling back to normal measuring when no drawable is set.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 根据宽度自动获取合适的高度
 *
 */
public class ResizableImageView extends AppCompatImageView {

  public ResizableImageView(Context context) {
    super(context);
  }

  public ResizableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable d = getDrawable();

    if (d != null) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // Height is ceil(width × intrinsic height / intrinsic width) and the height spec is ignored;
      // e.g. width 1080 with a 720×400 drawable gives 600.
      int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
