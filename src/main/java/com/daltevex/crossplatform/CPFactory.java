/*
 * Abstracts widget, colour and timer creation so slider code can run on more than one toolkit. The
 * type parameters are that toolkit's component, font, image and colour classes.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColor;
import com.daltevex.timer.CPTimer;
import com.daltevex.timer.CPTimerListener;

/**
 * Creates the widgets, colours and timers of one toolkit.
 */
public interface CPFactory<Component, Font, Image, Color> {

    /** A single shot timer fires once for each restart. */
    CPTimer createTimer(String name, int delay, boolean singleShot, CPTimerListener listener);

    CPColor<Color> createRGBColor(int red, int green, int blue);

    CPCanvas<Component> createCanvas();
}
