/*
 * Keeps fixed bounds and a movable start and end, and notifies listeners each time the range is
 * set. setStart and reset both go through setValue. setValue stores the start, derives the end as
 * start plus extent, then calls every listener in registration order, each with a fresh event. The
 * range is never clamped to the bounds, so callers must keep it inside them.
 */
package com.daltevex.common.interval;

import java.util.ArrayList;
import java.util.List;

/**
 * A current range inside bounds that are fixed at construction. The range starts at the full bounds.
 */
public class SimpleBoundedInterval {

    private final double minimum;
    private final double maximum;
    private double start;
    private double end;
    private final List<IntervalListener> listeners = new ArrayList<IntervalListener>();

    /**
     * The second argument is a length, not an end: (10, 5) gives bounds and range 10..15.
     */
    public SimpleBoundedInterval(double start, double extent) {
        minimum = start;
        maximum = start + extent;
        this.start = minimum;
        end = maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getExtent() {
        return end - start;
    }

    public void setStart(double start) {
        // Keeps the end: start 30 on a 0..100 range stores start 30 and extent 70, so the end
        // stays 100.
        setValue(start, end - start);
    }

    public void setEnd(double end) {
        setValue(start, end - start);
    }

    public void setValue(double start, double extent) {
        this.start = start;
        end = start + extent;
        for (IntervalListener listener : listeners) {
            listener.intervalChanged(new IntervalEvent(this));
        }
    }

    public void reset() {
        setValue(minimum, maximum - minimum);
    }

    public boolean isFullRange() {
        return start == minimum && end == maximum;
    }

    public void addIntervalListener(IntervalListener listener) {
        listeners.add(listener);
    }
}
