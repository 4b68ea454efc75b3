/*
 * Keeps an IDrawing's listeners. Subclasses call notifyIDrawingChanged after a change, so each
 * listener, such as a SwingCanvas, repaints. A listener added twice is called twice.
 */
package com.daltevex.igraphics;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractIDrawing implements IDrawing {

    private final List<IDrawingListener> listeners = new ArrayList<IDrawingListener>();

    public void addIDrawingListener(IDrawingListener listener) {
        listeners.add(listener);
    }

    protected void notifyIDrawingChanged() {
        for (IDrawingListener listener : listeners) {
            listener.iDrawingChanged();
        }
    }
}
