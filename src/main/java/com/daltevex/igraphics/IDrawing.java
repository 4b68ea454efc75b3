/*
 * SwingCanvas calls draw with translation (0, 0), its own width and height, and a bounds rectangle
 * of that same size.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;

/**
 * A layer of a canvas. It tells its listeners when it must be drawn again.
 */
public interface IDrawing {

    void draw(IGraphics g, Point2D trans, double canvasWidth, double canvasHeight, Rectangle canvasBounds);

    void addIDrawingListener(IDrawingListener listener);

    interface IDrawingListener {

        void iDrawingChanged();
    }
}
