/*
 * Paints a drawable into the system-window inset strips along the four edges of a FrameLayout and
 * leaves the inner area to the children. The drawable is read once at construction from the
 * insetBackground attribute. onApplyWindowInsets copies the system-window inset sizes into a
 * reused Rect, switches drawing on when there is something to paint, and schedules a redraw.
 * onDraw then fills the top, bottom, left and right strips from that Rect. The view draws nothing
 * until insets have been applied at least once. The attach and detach hooks set and clear the
 * drawable's callback so that the drawable's invalidations reach this view.
 */
package com.cp99.tz01.lottery.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.cp99.tz01.lottery.R;

/**
 * 可定制 SystemWindow inset 之外背景的 FrameLayout, 不考虑内嵌分割线
 *
 * Require: fitsSystemWindows = true | requestApplyInsets
 */
public class InsetBackgroundFrameLayout extends FrameLayout {

    /**
     * Fill drawable from the insetBackground attribute; when it is null nothing is painted and
     * drawing is never enabled.
     */
    private Drawable backgroundDrawable;
    /**
     * Latest system-window inset sizes in pixels; null until the first onApplyWindowInsets call,
     * after which the same Rect is overwritten on each call.
     */
    private Rect insets;

    public InsetBackgroundFrameLayout(Context context) {
        super(context);
        initAttributes(getContext(), null, 0, 0);
    }

    public InsetBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(getContext(), attrs, 0, 0);
    }

    public InsetBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(getContext(), attrs, defStyleAttr, 0);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public InsetBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(getContext(), attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InsetBackgroundFrameLayout, defStyleAttr, defStyleRes);
        backgroundDrawable = a.getDrawable(R.styleable.InsetBackgroundFrameLayout_insetBackground);
        a.recycle();

        // Drawing starts disabled; onApplyWindowInsets turns it on once both insets and a drawable
        // exist.
        setWillNotDraw(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (this.insets == null) this.insets = new Rect();
        this.insets.set(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());

        // This only ever switches drawing on: once enabled it stays enabled even if later insets
        // are empty, and onDraw then paints zero-size strips.
        if (willNotDraw()) setWillNotDraw(this.insets.isEmpty() || backgroundDrawable == null);
        // Redraws on the next animation frame so the strips follow the new sizes.
        ViewCompat.postInvalidateOnAnimation(this);

        return super.onApplyWindowInsets(insets);
    }

    /**
     * 根据 insets 填充背景 Drawable
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int cs = canvas.save();
        // Cancels the scroll offset so the strips stay fixed to the view's visible edges instead
        // of moving with scrolled content.
        canvas.translate(getScrollX(), getScrollY());

        int w = getWidth();
        int h = getHeight();

        if (insets != null && backgroundDrawable != null) {
            // 上(包括状态栏)
            backgroundDrawable.setBounds(0, 0, w, insets.top);
            backgroundDrawable.draw(canvas);
            // 下(导航栏)
            backgroundDrawable.setBounds(0, h - insets.bottom, w, h);
            backgroundDrawable.draw(canvas);
            // 左(导航栏)
            backgroundDrawable.setBounds(0, insets.top, insets.left, h - insets.bottom);
            // The side strips run from insets.top to h - insets.bottom so the corners painted by
            // the top and bottom strips are not painted twice; with h = 1920, top 72 and bottom
            // 144, the left strip covers y 72 to 1776.
            backgroundDrawable.draw(canvas);
            // 右(导航栏)
            backgroundDrawable.setBounds(w - insets.right, insets.top, w, h - insets.bottom);
            backgroundDrawable.draw(canvas);
        }

        // Restores before super.onDraw so that any later drawing uses the normal scrolled
        // coordinates.
        canvas.restoreToCount(cs);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With this view as the callback, the drawable can ask this view to redraw.
        if (backgroundDrawable != null) backgroundDrawable.setCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the callback so the drawable no longer refers to a detached view.
        if (backgroundDrawable != null) backgroundDrawable.setCallback(null);
    }

}
