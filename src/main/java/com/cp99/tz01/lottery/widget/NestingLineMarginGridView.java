/*
 * Grid view that measures to the full height of all its rows and draws separator lines between
 * cells after its children are drawn. The line inset and stroke width are read once from styled
 * attributes in init, which every constructor calls.
 */
package com.cp99.tz01.lottery.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.util.ViewUtils;

public class NestingLineMarginGridView extends GridView {
  private int lineMargin;
  private float lineWidth;

  public NestingLineMarginGridView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public NestingLineMarginGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public NestingLineMarginGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NestingLineMarginGridView(final Context context, final AttributeSet attrs,
                            final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs, defStyleAttr);
  }

  private void init(final Context context, final AttributeSet attrs, final int defStyle) {
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NestingLineMarginGridView, defStyle, 0);
    // The margin defaults to 0.5dp and the stroke width to 1.
    lineMargin = (int) a.getDimension(R.styleable.NestingLineMarginGridView_nlgLineMargin, ViewUtils.dpToPx(0.5f, getContext()));
    lineWidth = a.getFloat(R.styleable.NestingLineMarginGridView_nlgLineWidth, 1);
    a.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
    // MeasureSpec; with AT_MOST the grid reports the height of every row, so inside a scrolling
    // parent it shows all items instead of scrolling itself.
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (getChildCount() > 0) {
      View view = getChildAt(0);
      // The column count comes from integer division of the grid width by the first cell's width,
      // e.g. 1080 / 360 = 3.
      int column = getWidth() / view.getWidth();
      int itemCount = getChildCount();
      Paint lpaint = new Paint();
      lpaint.setStyle(Paint.Style.STROKE);
      lpaint.setColor(ContextCompat.getColor(getContext(), R.color.white_dddddd));
      lpaint.setStrokeWidth(lineWidth);

      // The last cell of each row gets only a bottom line, cells of an incomplete last row only a
      // right line, all others both; lines are inset by lineMargin at each end. Example with 7
      // cells in 3 columns: the threshold is 7 - 1 = 6, so cells 3 and 6 (1-based) get bottom
      // lines only, cell 7 a right line only, the rest both.
      for (int i = 0; i < itemCount; i++) {
        View cellView = getChildAt(i);
        if ((i + 1) % column == 0) {
          canvas.drawLine(cellView.getLeft() + lineMargin, cellView.getBottom(), cellView.getRight() - lineMargin, cellView.getBottom(), lpaint);
        } else if ((i + 1) > (itemCount - (itemCount % column))) {
          canvas.drawLine(cellView.getRight(), cellView.getTop() + lineMargin, cellView.getRight(), cellView.getBottom() - lineMargin, lpaint);
        } else {
          canvas.drawLine(cellView.getRight(), cellView.getTop() + lineMargin, cellView.getRight(), cellView.getBottom() - lineMargin, lpaint);
          canvas.drawLine(cellView.getLeft() + lineMargin, cellView.getBottom(), cellView.getRight() - lineMargin, cellView.getBottom(), lpaint);
        }
      }
    }
  }
}
