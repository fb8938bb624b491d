/*
 * Replaces the height spec with a very large AT_MOST bound so that a GridView measures tall enough
 * to show every row, instead of taking a height set by its parent.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestingGridView extends GridView {

    public NestingGridView(Context context) {
        super(context);
    }

    public NestingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestingGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for the size, because the top two
        // bits carry the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // 高度不受父布局限制, 展开显示全部行
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
