/*
 * Draws a string repeated side by side across the view and scrolls the whole view to the left in a
 * loop by changing its translationX. Text style, speed and spacing come from MarqueeView
 * attributes. setText measures one repeat unit (text width plus spacing) and gives the view a
 * negative right margin of one unit. start builds an infinitely repeating animator, linear by
 * default, whose fraction moves the offset from 0 to minus one unit per cycle, with the duration
 * derived from the unit width and the speed. stop cancels it and resets the translation. setText
 * casts the layout params to FrameLayout.LayoutParams, so the view must already have such params.
 */
package com.cp99.tz01.lottery.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.cp99.tz01.lottery.R;

public class MarqueeView extends View {


    private TextPaint textPaint;

    private String text;
    private int spacing;
    /**
     * Width of one repeat unit in pixels, measured text width plus spacing; 0 until setText is
     * called.
     */
    private float textWidth;
    /**
     * Scroll speed in pixels per second, since each cycle moves one unit in 1000 * textWidth /
     * speed ms; defaults to 50.
     */
    private int speed;

    /**
     * Translation at the start of each cycle; stop resets it to 0.
     */
    private float baseOffset;
    private float offset;

    private TimeInterpolator interpolator;
    private ValueAnimator animator;

    /**
     * Guards start against running twice; stop clears it.
     */
    private boolean running;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        baseOffset = 0;
        offset = 0;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        speed = a.getDimensionPixelSize(R.styleable.MarqueeView_mq_a_speed, 50);
        int textColor = a.getColor(R.styleable.MarqueeView_mq_b_textColor, 0xff000000);
        int textSize = a.getDimensionPixelSize(R.styleable.MarqueeView_mq_d_textSize, 24);
        int shadowColor = a.getColor(R.styleable.MarqueeView_mq_c_shadowColor, 0x00000000);
        float shadowRadius = a.getFloat(R.styleable.MarqueeView_mq_g_shadowRadius, 0.0f);
        float shadowDx = a.getFloat(R.styleable.MarqueeView_mq_e_shadowDx, 0.0f);
        float shadowDy = a.getFloat(R.styleable.MarqueeView_mq_f_shadowDy, 0.0f);
        spacing = a.getDimensionPixelOffset(R.styleable.MarqueeView_mq_h_spacing, 10);
        a.recycle();

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

    }

    private void createAnimator() {
        animator = ValueAnimator.ofFloat(0, 1.0f);
        TimeInterpolator timeInterpolator = interpolator;
        if (timeInterpolator == null) {
            timeInterpolator = new LinearInterpolator();
        }
        animator.setInterpolator(timeInterpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                // With a 200 px unit, fraction 0.5 gives an offset of -100; at fraction 1 the
                // cycle restarts at baseOffset, which looks identical because the text repeats
                // every unit.
                offset = baseOffset - value * textWidth;
                // Pulls the offset back by one unit if it passes -textWidth, keeping it within one
                // unit of the start.
                if (offset < -textWidth) offset += textWidth;
                setTranslationX(offset);
            }
        });
    }

    /**
     * 设置要显示的文字内容
     */
    public void setText(String text) {
        this.text = text;
        // Spacing is included so each copy is followed by a gap before the next.
        textWidth = textPaint.measureText(this.text) + spacing;
        // 设置 MarqueeView 的 rightMargin 为其自身宽度(保证能被卷轴式移入和移出)
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) getLayoutParams();
        // The cast truncates, e.g. a 130.6 px unit gives a margin of -130.
        flp.rightMargin = -(int) textWidth;
        setLayoutParams(flp);
        invalidate();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until non-empty text has been set.
        if (TextUtils.isEmpty(text) || textWidth == 0) return;
        float left = 0;

        // Copies start at multiples of the unit until the width is covered, e.g. width 1280 with a
        // 300 px unit draws at 0, 300, 600, 900 and 1200.
        for (; left < getWidth(); left += textWidth) {
            // The baseline is paddingTop minus the (negative) ascent, which puts the top of the
            // glyphs at the top padding.
            canvas.drawText(text, left, getPaddingTop() - textPaint.ascent(), textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height is one line of text plus vertical padding whatever the height spec says; the
        // width is the spec's size.
        int textHeight = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), textHeight);
    }

    /**
     * 开始播放走字
     */
    public void start() {
        // The animator is built lazily, so an interpolator set before the first start, or after a
        // stop, is used.
        if (animator == null) {
            createAnimator();
        }
        // A second start while running does nothing.
        if (running) return;
        running = true;

        // 根据文字宽度和速度计算一轮的时长
        animator.setDuration((long) (1000 * textWidth / speed));
        // For example, a 250 px unit at speed 50 gives 5000 ms per cycle; the duration is fixed
        // here, so a later setText while running keeps the old duration.
        animator.start();
    }

    /**
     * 中断走字, 瞬间恢复初始状态
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            offset = baseOffset = 0;
            setTranslationX(0);
            // Dropping the animator makes the next start build a new one.
            animator = null;
        }
        running = false;
    }
}
