/*
 * Names of a slider view's settings, one per property.
 */
package com.daltevex.slider;

public enum PropertyType {
    Orientation, ContinuousUpdating, ColorTheme
}
