/*
 * The direction a range slider view lies in.
 */
package com.daltevex.slider;

public enum Orientation {
    Horizontal, Vertical
}
