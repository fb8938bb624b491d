/*
 * Text view measured with its width spec used in place of its height spec.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 处理宽度与高度总是相等的正方形的TextView
 *
 */
public class SqureTextView extends android.support.v7.widget.AppCompatTextView {
  public SqureTextView(Context context) {
    super(context);
  }

  public SqureTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SqureTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With an EXACTLY width spec both sides match; with AT_MOST the height wraps the text and is
    // only capped by the width bound, so it can come out smaller than the width.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
