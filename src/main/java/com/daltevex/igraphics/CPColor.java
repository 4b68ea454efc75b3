/*
 * Wraps one toolkit colour, so code above the toolkit can pass it around without knowing its
 * class.
 */
package com.daltevex.igraphics;

/**
 * A colour of the toolkit whose colour type is Color.
 */
public class CPColor<Color> {

    private final Color nativeColor;

    public CPColor(Color nativeColor) {
        this.nativeColor = nativeColor;
    }

    public Color getNativeColor() {
        return nativeColor;
    }
}
