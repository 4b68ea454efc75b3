/*
 * Implements CPCanvas on a JComponent. Layers ask for repaints through iDrawingChanged, and
 * paintComponent draws them in the order they were added. Mouse input arrives through the process
 * methods rather than through AWT listeners. It is turned into a CPCanvas.MouseEvent and passed to
 * this canvas's listeners before AWT's own listeners run.
 */
package com.daltevex.crossplatform.swing;

import static java.awt.event.MouseEvent.*;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.igraphics.IDrawing;

/**
 * Paints its layers in order, each on its own copy of the Graphics2D, and hands AWT mouse events
 * to its listeners in order until one of them stops the event.
 */
public class SwingCanvas extends JComponent implements CPCanvas<JComponent>, IDrawing.IDrawingListener {

    private final List<IDrawing> layers = new ArrayList<IDrawing>();
    private final List<MouseListener> mouseListeners = new ArrayList<MouseListener>();
    private final List<MouseMotionListener> motionListeners = new ArrayList<MouseMotionListener>();

    public SwingCanvas() {
        // Turns on mouse event delivery, so processMouseEvent and processMouseMotionEvent run even
        // when no AWT listener is registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public JComponent getComponent() {
        return this;
    }

    public void addLayer(IDrawing layer) {
        layers.add(layer);
        // Lets the layer trigger a repaint through iDrawingChanged whenever it changes.
        layer.addIDrawingListener(this);
        repaint();
    }

    public void removeLayer(IDrawing layer) {
        layers.remove(layer);
        repaint();
    }

    public void addMouseListener(MouseListener listener) {
        mouseListeners.add(listener);
    }

    public void removeMouseListener(MouseListener listener) {
        mouseListeners.remove(listener);
    }

    public void addMouseMotionListener(MouseMotionListener listener) {
        motionListeners.add(listener);
    }

    public void removeMouseMotionListener(MouseMotionListener listener) {
        motionListeners.remove(listener);
    }

    public void iDrawingChanged() {
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        for (IDrawing layer : layers) {
            // A copy per layer keeps one layer's translate, rotate, stroke and colour from
            // reaching the next layer.
            Graphics2D layerGraphics = (Graphics2D) g.create();
            // Every layer gets origin (0, 0) and the whole component as its bounds; a 400×40
            // canvas passes 400, 40 and the rectangle 0, 0, 400, 40.
            layer.draw(new SwingGraphics(layerGraphics), new Point2D.Double(0, 0), getWidth(), getHeight(),
                    new Rectangle(0, 0, getWidth(), getHeight()));
            // Only the copy is disposed; g belongs to Swing's painting.
            layerGraphics.dispose();
        }
    }

    @Override
    protected void processMouseEvent(java.awt.event.MouseEvent e) {
        // toArray takes a snapshot, so a listener that adds or removes listeners during dispatch
        // does not disturb the loop. Calling super afterwards still feeds any AWT listeners.
        dispatch(e, mouseListeners.toArray());
        super.processMouseEvent(e);
    }

    @Override
    protected void processMouseMotionEvent(java.awt.event.MouseEvent e) {
        dispatch(e, motionListeners.toArray());
        super.processMouseMotionEvent(e);
    }

    private void dispatch(java.awt.event.MouseEvent awtEvent, Object[] listeners) {
        MouseEvent e = new MouseEvent(awtEvent.getX(), awtEvent.getY(), awtEvent.getClickCount());
        // The stop flag is checked before each listener, so the listener that calls
        // stopPropagation is the last one to see the event.
        for (int i = 0; i < listeners.length && !e.isPropagationStopped(); i++) {
            // processMouseEvent passes only button and hover IDs here, and processMouseMotionEvent
            // only drag and move IDs, so each cast matches the array it was given.
            switch (awtEvent.getID()) {
                case MOUSE_CLICKED:
                    ((MouseListener) listeners[i]).mouseClicked(e);
                    break;
                case MOUSE_PRESSED:
                    ((MouseListener) listeners[i]).mousePressed(e);
                    break;
                case MOUSE_RELEASED:
                    ((MouseListener) listeners[i]).mouseReleased(e);
                    break;
                case MOUSE_ENTERED:
                    ((MouseListener) listeners[i]).mouseEntered(e);
                    break;
                case MOUSE_EXITED:
                    ((MouseListener) listeners[i]).mouseExited(e);
                    break;
                case MOUSE_DRAGGED:
                    ((MouseMotionListener) listeners[i]).mouseDragged(e);
                    break;
                case MOUSE_MOVED:
                    ((MouseMotionListener) listeners[i]).mouseMoved(e);
                    break;
            }
        }
    }
}
