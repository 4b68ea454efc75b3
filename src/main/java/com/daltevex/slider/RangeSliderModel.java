/*
 * Holds fixed bounds as a minimum and an extent, and holds the current range the same way.
 * setValues takes a start and an end and stores the end as an extent, so 30 and 70 become minimum
 * 30 and extent 40. It then calls sliderChanged on each listener in registration order. Nothing
 * clamps the values, so an end below the start gives a negative extent.
 */
package com.daltevex.slider;

import java.util.ArrayList;
import java.util.List;

/**
 * The bounds of a range slider and its current range, which starts at the full bounds.
 */
public class RangeSliderModel {

    private final double minimum;
    private final double extent;
    private double currentMinimum;
    private double currentExtent;
    private final List<RangeSliderListener> listeners = new ArrayList<RangeSliderListener>();

    public RangeSliderModel(double minimum, double extent) {
        this.minimum = minimum;
        this.extent = extent;
        currentMinimum = minimum;
        currentExtent = extent;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getExtent() {
        return extent;
    }

    public double getCurrentMinimum() {
        return currentMinimum;
    }

    public double getCurrentExtent() {
        return currentExtent;
    }

    public void setValues(Object source, double start, double end) {
        currentMinimum = start;
        currentExtent = end - start;
        for (RangeSliderListener listener : listeners) {
            // A new event per listener, carrying the caller's source rather than the model.
            listener.sliderChanged(new RangeSliderEvent(source));
        }
    }

    public void addSliderListener(RangeSliderListener listener) {
        listeners.add(listener);
    }

    public void removeSliderListener(RangeSliderListener listener) {
        listeners.remove(listener);
    }
}
