/*
 * Carries out IGraphics calls on a Graphics2D and builds filled shapes in a Path2D. Calls must
 * come in the order beginPath, then moveTo and lineTo, an optional closePath, then fill. Any path
 * call before the first beginPath meets a null path.
 */
package com.daltevex.crossplatform.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IGraphics;

public class SwingGraphics implements IGraphics {

    private final Graphics2D g;
    private Path2D.Double path;

    public SwingGraphics(Graphics2D g) {
        this.g = g;
    }

    public void translate(double x, double y) {
        g.translate(x, y);
    }

    public void rotate(double radians) {
        g.rotate(radians);
    }

    public void setLineWidth(double width) {
        g.setStroke(new BasicStroke((float) width));
    }

    public void setColor(CPColor<?> color) {
        // The CPColor must wrap a java.awt.Color, such as one from SwingFactory.createRGBColor, or
        // this cast throws ClassCastException.
        g.setColor((Color) color.getNativeColor());
    }

    public void beginPath() {
        path = new Path2D.Double();
    }

    public void moveTo(double x, double y) {
        path.moveTo(x, y);
    }

    public void lineTo(double x, double y) {
        path.lineTo(x, y);
    }

    public void closePath() {
        path.closePath();
    }

    public void fill() {
        g.fill(path);
    }
}
