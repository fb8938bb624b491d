/*
 * Stand-in for Android-ExpandIcon's ExpandIconView (com.github.zagum.expandicon), which no public
 * Maven repository serves. Own code with only what the app calls (BettingActivity):
 * setState(MORE or LESS, animate). Draws a chevron that points down in the MORE state (0, the list
 * is closed) and up in the LESS state (1, the list is open), turning between them when animated.
 */
package com.github.zagum.expandicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {

    public static final int MORE = 0;
    public static final int LESS = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 draws the MORE chevron, 1 the LESS one. */
    private float progress;
    private ValueAnimator animator;

    /**
     * No XML attributes are read: the colour, stroke width and 150 ms animation are fixed, where
     * the library takes them from its eiv_ attributes.
     */
    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setState(int state, boolean animate) {
        float target = state == LESS ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset;
        float left = getPaddingLeft() + inset;
        float right = left + width;
        float centerX = left + width / 2;
        float centerY = getPaddingTop() + inset + height / 2;
        // The tip sits a quarter of the width below the ends for MORE and above them for LESS.
        float tipOffset = (0.5f - progress) * width / 2;
        canvas.drawLine(left, centerY - tipOffset / 2, centerX, centerY + tipOffset / 2, paint);
        canvas.drawLine(centerX, centerY + tipOffset / 2, right, centerY - tipOffset / 2, paint);
    }
}
