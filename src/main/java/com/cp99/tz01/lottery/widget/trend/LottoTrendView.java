package com.cp99.tz01.lottery.widget.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * View that hosts a trend chart renderer: it hands the renderer its size and scale, draws it at
 * the current content position, scrolls it with drags within the renderer's offsets and zooms it
 * with pinches within the renderer's scales. Touches go to the renderer first.
 */
public class LottoTrendView extends View {

    private TrendRenderer2 chart;
    /**
     * False until the renderer has been initialized with this view's size; a new renderer or a
     * new size clears it.
     */
    private boolean initialized;
    private float scale = 1f;
    /**
     * Left and top of the scrolled content, in view pixels.
     */
    private int nowX;
    private int nowY;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LottoTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the first touch lets this detector go on to report the scroll and the
                // tap that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous point minus the current one, so subtracting moves
                // the content with the finger. The cast drops fractions on every event, so a drag
                // of under one pixel per event never moves it.
                nowX -= (int) distanceX;
                nowY -= (int) distanceY;
                // Only reached through onTouchEvent after its chart and initialized check, so the
                // chart is set here.
                clampPosition();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (chart != null && chart.onClick(e, e.getX(), e.getY(), getWidth(), getHeight(), scale)) {
                    invalidate();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Before initialization the renderer's scales and offsets don't fit this view's
                // size yet.
                if (chart == null || !initialized) {
                    return false;
                }
                float[] scales = chart.getScales();
                // The new scale is clamped into the renderer's range. For example, with scale 1, a
                // pinch factor of 1.5 and scales {0.5, 1.2}, newScale is 1.2 and factor is 1.2.
                float newScale = Math.max(scales[0], Math.min(scales[1], scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                // Zooms around the pinch focus: the content point under it stays in place.
                nowX = (int) (detector.getFocusX() - (detector.getFocusX() - nowX) * factor);
                nowY = (int) (detector.getFocusY() - (detector.getFocusY() - nowY) * factor);
                scale = newScale;
                // The layout comes before the clamp because the offsets follow the new scale.
                chart.updateLayout(scale, getWidth(), getHeight());
                clampPosition();
                invalidate();
                return true;
            }
        });
    }

    /**
     * Does nothing on a null view. Passing false makes the next draw initialize the renderer
     * again.
     */
    public static void setInitialized(LottoTrendView view, boolean initialized) {
        if (view != null) {
            view.initialized = initialized;
        }
    }

    public void setChart(TrendRenderer2 chart) {
        this.chart = chart;
        // The new renderer is initialized at the next draw, with the scale kept from the previous
        // one.
        initialized = false;
        invalidate();
    }

    /**
     * Sets the top of the scrolled content.
     */
    public void setNowY(int y) {
        // This value is not clamped. If the renderer isn't initialized yet, the next draw replaces
        // it with the start offset.
        nowY = y;
        invalidate();
    }

    /**
     * Keeps the content inside the renderer's offsets; a direction that needs no scrolling stays
     * at its start.
     */
    private void clampPosition() {
        // Needs a chart; both callers reach this only when one is set. The offsets hold min and
        // max X, then min and max Y, and the start of each direction is its max.
        boolean[] flags = chart.getFlags();
        int[] offsets = chart.getOffsets();
        nowX = flags[0] ? Math.max(offsets[0], Math.min(offsets[1], nowX)) : offsets[1];
        nowY = flags[1] ? Math.max(offsets[2], Math.min(offsets[3], nowY)) : offsets[3];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The next draw initializes the renderer for the new size.
        initialized = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart == null || !chart.isEnabled()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (!initialized) {
            chart.initialize(getContext(), width, height, scale);
            // When the renderer declines, nothing is drawn and touches go to super. The next draw
            // tries again.
            if (!chart.isInitialized()) {
                return;
            }
            initialized = true;
            // The scales are read only after a layout at the current scale. The layout is then
            // redone with the clamped scale, so the offsets match it.
            chart.updateLayout(scale, width, height);
            float[] scales = chart.getScales();
            scale = Math.max(scales[0], Math.min(scales[1], scale));
            chart.updateLayout(scale, width, height);
            // Every initialization puts the content back at its start.
            nowX = chart.getOffsets()[1];
            nowY = chart.getOffsets()[3];
        }
        chart.draw(canvas, nowX, nowY, width, height, scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chart == null || !initialized) {
            return super.onTouchEvent(event);
        }
        // When the renderer takes an event, neither detector sees it.
        if (chart.onTouch(event, event.getX(), event.getY(), getWidth(), getHeight(), scale)) {
            invalidate();
            return true;
        }
        scaleDetector.onTouchEvent(event);
        // Drags are ignored while a pinch runs, so a pinch doesn't also scroll.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
