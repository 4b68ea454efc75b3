/*
 * An x, y point; the nested Point2D.Double holds coordinates fixed at construction. SwingCanvas
 * passes one at (0, 0) as each layer's translation.
 */
package com.daltevex.geom;

public abstract class Point2D {

    public abstract double getX();

    public abstract double getY();

    public static class Double extends Point2D {

        private final double x;
        private final double y;

        public Double(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
