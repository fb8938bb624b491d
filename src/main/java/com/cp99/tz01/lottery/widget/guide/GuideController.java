/*
 * Puts a guide overlay on top of an activity's content view and draws, places and handles touches
 * for it from the settings held in a GuideBuilder. show() adds one GuideOverlay child to the
 * content view, with one child view per component in builder order, and dismiss() removes it; the
 * overlay reads the builder's fields directly each time it lays out, draws or handles a touch. On
 * every layout the overlay measures the target again, so the hole and components follow it.
 */
package com.cp99.tz01.lottery.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * Shows a guide over the activity's content: a dark overlay with a hole over the target view and
 * the components placed around it. A tap on the target goes to the listener; with auto dismiss on,
 * any tap closes the guide.
 */
public class GuideController {

    private final GuideBuilder builder;
    /**
     * Default false, so positions are read in screen coordinates until set.
     */
    private boolean shouldCheckLocInWindow;
    private ViewGroup contentView;
    private GuideOverlay overlay;

    GuideController(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * True measures the target in window coordinates, false in screen coordinates.
     */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        // A guide already showing is left as it is, so repeated calls never stack overlays.
        if (overlay != null) {
            return;
        }
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        overlay = new GuideOverlay(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Children are added in the builder's list order; onLayout relies on child i matching
        // components.get(i).
        for (GuideComponent component : builder.components) {
            overlay.addView(component.createView(inflater), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        contentView.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay != null) {
            contentView.removeView(overlay);
            // Clearing the field lets show() run again later.
            overlay = null;
        }
    }

    /**
     * Both the overlay and the target go through this, so their difference is the same in either
     * coordinate frame.
     */
    private void getLocation(View view, int[] location) {
        if (shouldCheckLocInWindow) {
            view.getLocationInWindow(location);
        } else {
            view.getLocationOnScreen(location);
        }
    }

    private class GuideOverlay extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Rect target = new Rect();
        private final RectF hole = new RectF();

        GuideOverlay(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; without this the overlay and hole would not be
            // drawn.
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.overlayAlpha, 0, 0, 0));
        }

        /**
         * The target's bounds, widened by the padding, in this overlay's coordinates.
         */
        private void updateTarget() {
            int[] own = new int[2];
            int[] location = new int[2];
            getLocation(this, own);
            getLocation(builder.targetView, location);
            int padding = ViewUtils.dpToPxRounded(builder.targetPadding, getContext());
            // Example: target at (100, 300), overlay at (0, 75), padding 8 px gives left 100, top
            // 225 and a target of (92, 217) to (100 + width + 8, 225 + height + 8).
            int left = location[0] - own[0];
            int top = location[1] - own[1];
            target.set(left - padding, top - padding, left + builder.targetView.getWidth() + padding,
                    top + builder.targetView.getHeight() + padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                GuideComponent component = builder.components.get(i);
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int spacing = ViewUtils.dpToPxRounded(component.getSpacing(), getContext());
                int x;
                int y;
                switch (component.getType()) {
                    // Example for type 1: target right 200, spacing 10 px, centerY 250, child
                    // height 40 gives x 210, y 230.
                    case 1:
                        x = target.right + spacing;
                        y = target.centerY() - h / 2;
                        break;
                    case 2:
                        x = target.centerX() - w / 2;
                        y = target.top - spacing - h;
                        break;
                    case 3:
                        x = target.left - spacing - w;
                        y = target.centerY() - h / 2;
                        break;
                    // Type 4 and any unlisted type place the component below the target.
                    default:
                        x = target.centerX() - w / 2;
                        y = target.bottom + spacing;
                        break;
                }
                x += ViewUtils.dpToPxRounded(component.getOffsetX(), getContext());
                y += ViewUtils.dpToPxRounded(component.getOffsetY(), getContext());
                // Kept inside the overlay horizontally so a component beside an edge stays visible.
                x = Math.max(0, Math.min(x, (r - l) - w));
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With EVEN_ODD the rounded rectangle inside the full rectangle is left unfilled,
            // which cuts the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget) {
                float radius = ViewUtils.dpToPxRounded(builder.cornerRadius, getContext());
                hole.set(target);
                path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each event is tested on its own, so only the up event's position decides a target
            // click.
            boolean onTarget = target.contains((int) event.getX(), (int) event.getY());
            if (!onTarget && builder.outsideTouchable) {
                // Returning false lets this touch reach the views below the overlay.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (onTarget && builder.listener != null) {
                    // Called before dismiss, so the listener still gets an overlay that is
                    // attached.
                    builder.listener.onTargetClick(this);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
            // Every other touch is consumed, which blocks the screen beneath while the guide
            // shows.
            return true;
        }
    }
}
