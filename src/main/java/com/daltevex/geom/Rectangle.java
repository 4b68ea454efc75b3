/*
 * An immutable rectangle given by x, y, width and height, none of which is checked.
 */
package com.daltevex.geom;

public class Rectangle {

    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Rectangle(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
