/*
 * Declares a toolkit-neutral canvas whose Component parameter is the toolkit's widget type. All
 * listeners of one kind receive the same MouseEvent, in the widget's pixel coordinates. Because
 * the event is shared, one listener can stop the later ones from seeing it.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.IDrawing;

/**
 * A widget that draws its layers in order and hands mouse events to its listeners in order.
 */
public interface CPCanvas<Component> {

    Component getComponent();

    int getHeight();

    void addLayer(IDrawing layer);

    void removeLayer(IDrawing layer);

    void addMouseListener(MouseListener listener);

    void removeMouseListener(MouseListener listener);

    void addMouseMotionListener(MouseMotionListener listener);

    void removeMouseMotionListener(MouseMotionListener listener);

    /**
     * Button and hover events; SwingCanvas maps each AWT mouse event ID onto one of these methods.
     */
    interface MouseListener {

        void mouseClicked(MouseEvent e);

        void mousePressed(MouseEvent e);

        void mouseReleased(MouseEvent e);

        void mouseEntered(MouseEvent e);

        void mouseExited(MouseEvent e);
    }

    interface MouseMotionListener {

        void mouseDragged(MouseEvent e);

        void mouseMoved(MouseEvent e);
    }

    /**
     * One instance is shared by every listener of a single dispatch, which is how stopPropagation
     * reaches the dispatch loop.
     */
    class MouseEvent {

        private final int x;
        private final int y;
        private final int clickCount;
        /**
         * Starts false and nothing resets it, so once stopped an event stays stopped.
         */
        private boolean propagationStopped = false;

        public MouseEvent(int x, int y, int clickCount) {
            this.x = x;
            this.y = y;
            this.clickCount = clickCount;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getClickCount() {
            return clickCount;
        }

        /** Later listeners do not get this event. */
        public void stopPropagation() {
            propagationStopped = true;
        }

        public boolean isPropagationStopped() {
            return propagationStopped;
        }
    }
}
