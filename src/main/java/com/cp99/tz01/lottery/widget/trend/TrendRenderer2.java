/*
 * Defines the calls a trend renderer answers: initialize records it, updateLayout fills the flags,
 * offsets and scales that the getters return, draw paints one frame at a scroll position and
 * scale, and the touch hooks report whether they handled an event.
 */
package com.cp99.tz01.lottery.widget.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public interface TrendRenderer2 {

    void initialize(Context context, int width, int height, float scale);

    void updateLayout(float scale, int width, int height);

    void draw(Canvas canvas, int left, int top, int measuredWidth, int measuredHeight, float scale);

    boolean[] getFlags();

    int[] getOffsets();

    float[] getScales();

    boolean onClick(MotionEvent e, float x, float y, int width, int height, float scale);

    boolean onTouch(MotionEvent e, float x, float y, int width, int height, float scale);

    boolean isInitialized();

    boolean isEnabled();
}
