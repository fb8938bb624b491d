/*
 * Caps the height offered to a FrameLayout at a limit derived from the screen height. The limit is
 * maxHeightRatio (default 0.6) times the default display height, or the smaller of that and the
 * maxHeight attribute when that attribute is above zero. It is computed once in the constructor.
 * onMeasure lowers the size of the height spec to the limit in any mode and keeps the mode before
 * the normal FrameLayout measuring.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cp99.tz01.lottery.R;

public class MaxHeightFrameLayout extends FrameLayout {

    /**
     * Fraction of the display height allowed; default 0.6.
     */
    private float maxHeightRatio = 0.6f;
    /**
     * Pixel cap from the attribute, then replaced by the final limit in updateMaxHeight.
     */
    private float maxHeight = 0f;

    public MaxHeightFrameLayout(Context context) {
        super(context);
        updateMaxHeight();
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int count = a.getIndexCount();
        // Only attributes present in the XML are visited, so absent ones keep the field defaults.
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                maxHeightRatio = a.getFloat(attr, 0.6f);

            } else if (attr == 0) {
                maxHeight = a.getDimension(attr, 0f);
            }
        }
        a.recycle();
    }

    private void updateMaxHeight() {
        if (maxHeight <= 0f) {
            // For example, a 1920 px display with ratio 0.6 gives 1152.
            maxHeight = maxHeightRatio * getScreenHeight(getContext());
        } else {
            // An explicit height above the ratio limit is cut to it: 1500 against a 1152 limit
            // gives 1152, while 800 stays 800.
            maxHeight = Math.min(maxHeight, maxHeightRatio * getScreenHeight(getContext()));
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY && measureHeight > maxHeight) {
            measureHeight = (int) maxHeight;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED && measureHeight > maxHeight) {
            measureHeight = (int) maxHeight;
        }

        if (heightMode == MeasureSpec.AT_MOST && measureHeight > maxHeight) {
            measureHeight = (int) maxHeight;
        }

        // The mode is kept, so an EXACTLY spec stays exact at the capped size.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(measureHeight, heightMode)
        );
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE
        );
        // Read once per construction, so the limit does not follow later display changes.
        return wm.getDefaultDisplay().getHeight();
    }
}
