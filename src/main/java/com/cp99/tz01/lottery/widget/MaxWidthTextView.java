/*
 * Keeps a text view's width spec at most 180 dp. The limit is converted to pixels once per
 * construction, and onMeasure lowers the size of the width spec to it in every mode and keeps the
 * mode before the normal text view measuring.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cp99.tz01.lottery.util.ViewUtils;

public class MaxWidthTextView extends AppCompatTextView {

    private float maxWidth;

    public MaxWidthTextView(Context context) {
        super(context);
        updateMaxWidth();
    }

    public MaxWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateMaxWidth();
    }

    public MaxWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateMaxWidth();
    }

    private void updateMaxWidth() {
        maxWidth = ViewUtils.dpToPx(180, getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY && measureWidth > maxWidth) {
            measureWidth = (int) maxWidth;
        }

        if (widthMode == MeasureSpec.UNSPECIFIED && measureWidth > maxWidth) {
            measureWidth = (int) maxWidth;
        }

        if (widthMode == MeasureSpec.AT_MOST && measureWidth > maxWidth) {
            measureWidth = (int) maxWidth;
        }

        // If the conversion gives 360 px, an AT_MOST 1080 spec becomes AT_MOST 360, and AT_MOST
        // 200 is passed unchanged.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measureWidth, widthMode),
                heightMeasureSpec
        );

    }
}
