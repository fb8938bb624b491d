/*
 * A GridView that measures tall enough to show all its rows and then draws 1 px lines in a fixed
 * color over its children, after they have been drawn.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.cp99.tz01.lottery.R;

public class NestingLineGridView extends GridView {

    public NestingLineGridView(Context context) {
        super(context);
    }

    public NestingLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestingLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // 高度不受父布局限制, 展开显示全部行
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (getChildCount() == 0) return;

        // The column count comes from the first child's width alone, e.g. width 1080 with 360 px
        // children gives 3.
        int columnCount = getWidth() / getChildAt(0).getWidth();
        int count = getChildCount();

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white_dddddd));
        paint.setStrokeWidth(1);

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The line kind depends on the 1-based position. With 7 children in 3 columns,
            // positions 3 and 6 end a row and get only a bottom line; count - count % columnCount
            // is 6, so position 7 is in the partial last row and gets only a right line; the
            // others get both lines.
            int index = i + 1;

            if (index % columnCount == 0) {
                // 每一行的最后一个child, 画下横轴
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);

            } else if (index > count - count % columnCount) {
                // 不够一排的child, 画纵轴
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);

            } else {
                // 画纵轴
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);

                // 画横轴
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
            }
        }

    }
}
