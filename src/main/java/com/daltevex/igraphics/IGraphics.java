/*
 * A shape is drawn by beginPath, moveTo and lineTo calls, an optional closePath, and fill in the
 * current colour.
 */
package com.daltevex.igraphics;

/**
 * Toolkit-neutral drawing: transforms, colour and line width, and a filled path.
 */
public interface IGraphics {

    void translate(double x, double y);

    void rotate(double radians);

    void setLineWidth(double width);

    void setColor(CPColor<?> color);

    void beginPath();

    void moveTo(double x, double y);

    void lineTo(double x, double y);

    void closePath();

    void fill();
}
