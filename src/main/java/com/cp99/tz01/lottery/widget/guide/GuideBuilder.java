package com.cp99.tz01.lottery.widget.guide;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide overlay; create() hands them to a GuideController.
 */
public class GuideBuilder {

    /**
     * The hole and the component positions come from this view, so it must be set before show.
     */
    View targetView;
    /**
     * 150 of 255, so the screen shows through dimmed.
     */
    int overlayAlpha = 150;
    int cornerRadius;
    int targetPadding;
    boolean overlayTarget;
    boolean outsideTouchable;
    /**
     * On by default: any tap closes the guide unless this is turned off.
     */
    boolean autoDismiss = true;
    GuideListener listener;
    /**
     * Laid out in the order added; the overlay pairs its children with this list by index.
     */
    final List<GuideComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Alpha (0-255) of the dark overlay.
     */
    public GuideBuilder setOverlayAlpha(int alpha) {
        this.overlayAlpha = alpha;
        return this;
    }

    /**
     * Corner radius of the highlighted hole, in dp.
     */
    public GuideBuilder setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    /**
     * How far the hole extends beyond the target on each side, in dp.
     */
    public GuideBuilder setTargetPadding(int padding) {
        this.targetPadding = padding;
        return this;
    }

    /**
     * True covers the target with the overlay too, so no hole is cut.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * True lets touches outside the target through to the screen below.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * True closes the guide on any tap.
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * Only taps inside the highlighted area reach this listener.
     */
    public GuideBuilder setOnTargetClickListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideController create() {
        // The controller keeps this builder itself, not a copy of its settings.
        return new GuideController(this);
    }

    public interface GuideListener {
        /**
         * Called on a tap inside the highlighted target, with the overlay view.
         */
        void onTargetClick(ViewGroup overlay);
    }
}
