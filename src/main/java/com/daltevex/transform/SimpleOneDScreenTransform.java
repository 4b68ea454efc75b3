/*
 * Reads the world's current start and extent on every call, so a change to the interval shows at
 * once. The margin is zero until setScreenMargins is called.
 */
package com.daltevex.transform;

import com.daltevex.common.interval.SimpleBoundedInterval;

/**
 * Maps the world interval linearly onto the screen from the margin to the screen size less the
 * margin, and back.
 */
public class SimpleOneDScreenTransform {

    private final SimpleBoundedInterval world;
    private int screenSize;
    private int margin;

    public SimpleOneDScreenTransform(SimpleBoundedInterval world, int screenSize) {
        this.world = world;
        this.screenSize = screenSize;
    }

    public void setScreenMargins(int margin) {
        this.margin = margin;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
    }

    public int worldToScreen(double value) {
        // With world 0..100, screen 400 and margin 16 the scale is 3.68, so 40 maps to 16 + 147.2,
        // rounded to 163.
        return (int) Math.round(margin + (value - world.getStart()) * scale());
    }

    public double screenToWorld(int screen) {
        // The inverse, without rounding: 163 maps back to (163 − 16) / 3.68 ≈ 39.95.
        return world.getStart() + (screen - margin) / scale();
    }

    private double scale() {
        return (screenSize - 2 * margin) / world.getExtent();
    }
}
