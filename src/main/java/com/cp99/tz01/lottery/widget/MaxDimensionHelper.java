package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

/**
 * 最大尺寸测量助手: reads android:maxWidth and android:maxHeight (0 or unset = no limit) and caps the
 * measure specs at them before the host's own onMeasure runs.
 */
public class MaxDimensionHelper {

    /**
     * Calls the host's super.onMeasure.
     */
    public interface SuperMeasureDelegate {
        void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec);
    }

    // In ascending id order, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight};

    private final SuperMeasureDelegate delegate;
    private int maxWidth;
    private int maxHeight;

    public MaxDimensionHelper(SuperMeasureDelegate delegate) {
        this.delegate = delegate;
    }

    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        // Indexes follow ATTRS: 0 is maxWidth, 1 maxHeight; an absent attribute reads 0, meaning
        // no limit.
        maxWidth = a.getDimensionPixelSize(0, 0);
        maxHeight = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are capped before the host measures, so its own logic never sees a size above
        // the maximum.
        delegate.superOnMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
    }

    /**
     * An unspecified size becomes "at most max"; a larger size is cut to max, keeping the mode.
     */
    private static int limit(int measureSpec, int max) {
        // No limit, so the spec passes unchanged.
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            // E.g. an unspecified height with a max of 300 px becomes AT_MOST 300.
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        // EXACTLY 500 with max 300 becomes EXACTLY 300; AT_MOST 200 stays AT_MOST 200.
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(measureSpec), max), mode);
    }
}
