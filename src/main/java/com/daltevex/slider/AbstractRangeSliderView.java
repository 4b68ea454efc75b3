/*
 * Shows a range slider as two filled arrows on a canvas and turns mouse drags into new range
 * values for a RangeSliderModel. setModel must run before any drawing or mouse input: it builds a
 * local copy of the model's current range, a full-bounds interval and one screen transform, which
 * the drawing layer and the mouse handler share. Drags change the local range and repaint it, then
 * restart the update timer, whose listener writes the range back to the model through updateModel.
 * Changes coming from the model overwrite the local range, and that also triggers a repaint.
 */
package com.daltevex.slider;

import com.daltevex.common.interval.IntervalEvent;
import com.daltevex.common.interval.IntervalListener;
import com.daltevex.common.interval.SimpleBoundedInterval;
import com.daltevex.common.properties.EnumProperties;
import com.daltevex.common.properties.MutableProperties;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.timer.CPTimer;
import com.daltevex.timer.CPTimerListener;
import com.daltevex.transform.SimpleOneDScreenTransform;

public abstract class AbstractRangeSliderView<Component, Color> implements RangeSliderView<Component> {

    /**
     * Keyed by PropertyType; the constructor creates the orientation, continuous-updating and
     * colour-theme entries that the getters below read.
     */
    protected final MutableProperties<PropertyType> properties = new EnumProperties<PropertyType>(PropertyType.class);

    protected final CPCanvas<Component> canvas;

    /**
     * Set by mouseReleased just before the final dragKnob call, so that call restarts the timer
     * even when continuous updating is off; dragKnob clears it again.
     */
    private boolean released = false;

    private RangeSliderModel sliderModel;
    private SimpleBoundedInterval currentInterval;
    private SimpleBoundedInterval boundsInterval;
    private SliderDrawing drawing;
    private SliderMouseHandler handler;
    private final CPFactory<Component, ?, ?, Color> factory;
    private CPColor<Color> knobColor;

    private CPTimer updateTimer;

    /**
     * Copying the model's values into currentInterval also fires the drawing's interval listener,
     * so model changes repaint the arrows.
     */
    private RangeSliderListener sliderListener = new RangeSliderListener() {
        public final void sliderChanged(RangeSliderEvent e) {
            // Overwrite current interval when the slider model changes value
            currentInterval.setValue(sliderModel.getCurrentMinimum(), sliderModel.getCurrentExtent());
        }

        public final void sliderScaleChanged(RangeSliderEvent e) {
        }
    };

    /**
     * Defaults are vertical orientation, continuous updating on, no colour theme and a grey knob
     * colour; the canvas shows nothing until setModel adds a layer.
     */
    public AbstractRangeSliderView(CPFactory<Component, ?, ?, Color> factory) {
        this.factory = factory;
        updateTimer = factory.createTimer("RangeSliderUpdater", 250, true, new CPTimerListener() {

            public final void timerTriggered() {
                updateModel();
            }
        });
        properties.createProperty(PropertyType.Orientation, Orientation.Vertical);
        properties.createProperty(PropertyType.ContinuousUpdating, true);
        properties.createProperty(PropertyType.ColorTheme, null);

        knobColor = factory.createRGBColor(127, 127, 127);

        canvas = factory.createCanvas();
    }

    /**
     * Setting the same model again does nothing. A new model replaces both intervals with fresh
     * copies of its values, and the drawing layer and mouse handler of the old model.
     */
    public void setModel(RangeSliderModel model) {
        if (sliderModel != model) {
            // Detaches the old model's listener, layer and mouse handler so the old intervals stop
            // receiving events. The new model must be non-null, because its getters are called
            // without a check.
            if (sliderModel != null) {
                sliderModel.removeSliderListener(sliderListener);
                canvas.removeLayer(drawing);
                canvas.removeMouseListener(handler);
                canvas.removeMouseMotionListener(handler);
            }

            sliderModel = model;
            // Built over the model's full range and then narrowed to its current sub-range;
            // boundsInterval keeps the full range.
            currentInterval = new SimpleBoundedInterval(model.getMinimum(), model.getExtent());
            currentInterval.setValue(model.getCurrentMinimum(), model.getCurrentExtent());
            boundsInterval = new SimpleBoundedInterval(model.getMinimum(), model.getExtent());

            // The drawing and the handler use this same transform, so hit tests use the screen
            // size and margins that the last draw set.
            SimpleOneDScreenTransform transform = new SimpleOneDScreenTransform(boundsInterval, 0);
            drawing = new SliderDrawing(currentInterval, boundsInterval, transform);
            canvas.addLayer(drawing);

            handler = new SliderMouseHandler(currentInterval, transform);
            canvas.addMouseListener(handler);
            canvas.addMouseMotionListener(handler);

            model.addSliderListener(sliderListener);
        }
    }

    public MutableProperty<Orientation> getOrientation() {
        return properties.getProperty(PropertyType.Orientation);
    }

    public MutableProperty<Boolean> getContinuousUpdating() {
        return properties.getProperty(PropertyType.ContinuousUpdating);
    }

    public MutableProperty<ColorTheme<Color>> getColorTheme() {
        return properties.getProperty(PropertyType.ColorTheme);
    }


    /**
     * Part of the slider grabbed by the current press.
     */
    private enum Knob {Start, End, Thumb}

    private boolean enabled = true;

    /**
     * The handler uses this to flip mouse y in vertical orientation.
     */
    public int getHeight() {
        return canvas.getHeight();
    }

    /**
     * Paints one arrow at each end of the current range, placed along the slider axis by the
     * shared transform.
     */
    private final class SliderDrawing extends AbstractIDrawing {

        private SimpleBoundedInterval current;
        private SimpleBoundedInterval bounds;
        private SimpleOneDScreenTransform transform;

        public SliderDrawing(SimpleBoundedInterval current, SimpleBoundedInterval bounds, SimpleOneDScreenTransform transform) {
            this.current = current;
            this.bounds = bounds;
            this.transform = transform;
            transform.setScreenMargins(16);

            // Any change to the current range, from a drag or from the model, schedules a repaint.
            current.addIntervalListener(new IntervalListener() {
                public final void intervalChanged(IntervalEvent event) {
                    notifyIDrawingChanged();
                }
            });
        }

        public final void draw(IGraphics g, Point2D trans, double canvasWidth, double canvasHeight, Rectangle canvasBounds) {
            double width;
            double height;
            // In vertical mode width and height swap and the graphics are turned a quarter turn
            // about the canvas centre, so the same horizontal code draws along the height. For a
            // 40 by 200 canvas the code translates by (20,100), rotates, then translates by
            // (-100,-20); the handler's getHeight() - y flip measures mouse positions in that
            // turned frame.
            if (getOrientation().getValue() == Orientation.Horizontal) {
                width = canvasWidth;
                height = canvasHeight;
            } else {
                width = canvasHeight;
                height = canvasWidth;

                // vertical orientation: rotate the canvas around its center
                int canvasDX = (int) canvasWidth / 2;
                int canvasDY = (int) canvasHeight / 2;
                g.translate(canvasDX, canvasDY);
                g.rotate(-Math.PI / 2);
                g.translate(-canvasDY, -canvasDX);
            }
            // Set on every draw, so the transform follows canvas resizes along the slider axis.
            transform.setScreenSize((int) width);

            g.setLineWidth(1.5);
            int dy = (int)(height / 2.0d);
            int startBounds = transform.worldToScreen(bounds.getStart());
            int endBounds = transform.worldToScreen(bounds.getEnd());
            int startCurrent = transform.worldToScreen(current.getStart());
            int endCurrent = transform.worldToScreen(current.getEnd());

            // knobColor is changed by the mouse handler on enter and exit.
            g.setColor(knobColor);
            // draw arrows from the bounds towards the current start and end
            drawArrow(g, new Point2D.Double(startBounds - 1, dy), new Point2D.Double(startCurrent, dy));
            drawArrow(g, new Point2D.Double(endBounds + 1, dy), new Point2D.Double(endCurrent, dy));
        }

        /**
         * Re-declaring the protected method inside this file lets the enclosing view and the mouse
         * handler call it; the inherited one comes from another package.
         */
        @Override
        protected final void notifyIDrawingChanged() {
            super.notifyIDrawingChanged();
        }

    }

    /**
     * Fills a triangle whose point is at tip. The two base corners lie W units back from the tip,
     * along the shaft angle turned by plus and minus the fixed offset. For a shaft pointing right,
     * the corners sit behind the tip, one above and one below it.
     */
    public void drawArrow(IGraphics g, Point2D tail, Point2D tip)
    {
        double radians = Math.atan2(tip.getY() - tail.getY(), tip.getX() - tail.getX());
        int W = 10;
        g.beginPath();
        g.moveTo(
                tip.getX() - W * Math.cos(radians - 0.8975979010256552),
                tip.getY() - W * Math.sin(radians - 0.8975979010256552));
        g.lineTo(tip.getX(), tip.getY());
        g.lineTo(tip.getX() - W * Math.cos(radians + 0.8975979010256552),
                tip.getY() - W * Math.sin(radians + 0.8975979010256552));
        g.closePath();
        g.fill();
    }


    /**
     * Measures mouse positions along the slider axis in the transform's screen space. It records
     * the press position and the world start and end at press time, and each drag adds the pixel
     * distance from the press to those screen positions.
     */
    private final class SliderMouseHandler implements CPCanvas.MouseListener, CPCanvas.MouseMotionListener {

        private SimpleBoundedInterval current;
        private SimpleOneDScreenTransform transform;

        /**
         * These fields are null between gestures; mouseReleased clears them.
         */
        private Integer pressX = null;
        private Double startWorld = null;
        private Double endWorld = null;
        private Knob knob = null;

        public SliderMouseHandler(SimpleBoundedInterval current, SimpleOneDScreenTransform transform) {
            this.current = current;
            this.transform = transform;
        }

        public final void mouseClicked(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            // Double-click resets the range and restarts the timer, whatever the
            // continuous-updating setting.
            if (e.getClickCount() > 1) {
                current.reset();
                restartTimer();
            }
        }

        public final void mousePressed(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            int point;
            if (getOrientation().getValue() == Orientation.Horizontal) {
                point = e.getX();
            } else {
                point = getHeight() - e.getY();
            }

            pressX = point;
            int s = transform.worldToScreen(current.getStart());
            int f = transform.worldToScreen(current.getEnd());
            // Every drag offsets these positions from the press, so the offset does not build up
            // across drag events.
            startWorld = current.getStart();
            endWorld = current.getEnd();

            // Start is tested first, then End, then Thumb. With s=50, f=55 and a press at 54,
            // |54-50|=4 is within 8, so the Start knob wins even though End is closer. Thumb needs
            // a range narrower than the bounds and a press strictly between the ends.
            if (Math.abs(point - s) <= 8) {
                knob = Knob.Start;
            } else if (Math.abs(point - f) <= 8) {
                knob = Knob.End;
            } else if (!current.isFullRange() && point > s && point < f) {
                knob = Knob.Thumb;
            } else {
                knob = null;
            }

            // Only a press that grabs a knob stops propagation; other presses pass on to other
            // listeners.
            if (knob != null) {
                e.stopPropagation();
            }
        }

        public final void mouseReleased(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            // One more drag at the release point with released set, so the final value is always
            // sent to the model. The pressX check ignores a release with no recorded press.
            if (knob != null && pressX != null) {
                released = true;
                dragKnob(e);
            }
            pressX = null;
            startWorld = null;
            endWorld = null;
            knob = null;
        }

        public final void mouseEntered(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            // Uses the theme's probing colour if a theme is set, otherwise a fixed RGB colour, and
            // repaints.
            knobColor = getColorTheme().getValue() != null ? getColorTheme().getValue().getProbing() : factory.createRGBColor(255, 200, 0);
            drawing.notifyIDrawingChanged();
        }

        public final void mouseExited(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            knobColor = factory.createRGBColor(127, 127, 127);
            drawing.notifyIDrawingChanged();
        }

        public final void mouseDragged(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            if (knob != null && pressX != null) {
                dragKnob(e);
                e.stopPropagation();
            }
        }

        public final void mouseMoved(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
        }

        private void dragKnob(com.daltevex.crossplatform.CPCanvas.MouseEvent e) {
            int point;
            if (getOrientation().getValue() == Orientation.Horizontal) {
                point = e.getX();
            } else {
                point = getHeight() - e.getY();
            }

            double newVal;
            switch (knob) {
                // The start moves by the pixel distance from the press, then is clamped to the
                // interval minimum and to the current end, so it can never pass the end knob.
                case Start:
                    int s = transform.worldToScreen(startWorld);
                    newVal = Math.max(current.getMinimum(), transform.screenToWorld(s + (point - pressX)));
                    newVal = Math.min(current.getEnd(), newVal);
                    if (newVal >= current.getMinimum() && newVal <= current.getEnd()) {
                        current.setStart(newVal);
                    }
                    break;
                // Same as Start, but clamped to the current start and the interval maximum.
                case End:
                    int f = transform.worldToScreen(endWorld);
                    newVal = Math.min(current.getMaximum(), transform.screenToWorld(f + (point - pressX)));
                    newVal = Math.max(current.getStart(), newVal);
                    if (newVal <= current.getMaximum() && newVal >= current.getStart()) {
                        current.setEnd(newVal);
                    }
                    break;
                // Both ends shift by the same pixel distance. At a limit the edge is pinned and
                // the current extent is kept: with minimum 0 and range 20..40 dragged to -5..15,
                // it becomes 0..20.
                case Thumb:
                    int s2 = transform.worldToScreen(startWorld);
                    int f2 = transform.worldToScreen(endWorld);
                    double val1 = transform.screenToWorld(s2 + (point - pressX));
                    double val2 = transform.screenToWorld(f2 + (point - pressX));
                    if (val1 < current.getMinimum()) {// move left
                        val1 = current.getMinimum();
                        val2 = current.getMinimum() + current.getExtent();
                    }
                    if (val2 > current.getMaximum()) {// move right
                        val2 = current.getMaximum();
                        val1 = current.getMaximum() - current.getExtent();
                    }
                    current.setValue(val1, val2 - val1);
                    break;
            }
            // Repaints even when the interval did not change, for example at a clamped limit.
            drawing.notifyIDrawingChanged();

            // Without continuous updating, only the release-time call reaches the model.
            if (getContinuousUpdating().getValue() || released) {
                restartTimer();
            }
            released = false;
        }
    }


    private void restartTimer() {
        updateTimer.restart();
    }

    /**
     * Runs from the timer listener and sends start and end, not extent, with this view as the
     * source.
     */
    private void updateModel() {
        sliderModel.setValues(this, currentInterval.getStart(), currentInterval.getEnd());
    }

}
