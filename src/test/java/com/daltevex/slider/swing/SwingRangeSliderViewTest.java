/*
 * Drives a 400×40 SwingRangeSliderView with real AWT mouse events, then checks model values and
 * painted pixel colours. Each test attaches a model and paints once, sends events through
 * dispatchEvent, and waits for the timer before reading the model. JUnit makes a new instance per
 * test, so every test starts with a fresh 0..100 model and a fresh view.
 */
package com.daltevex.slider.swing;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.slider.Orientation;
import com.daltevex.slider.RangeSliderModel;

public class SwingRangeSliderViewTest {

    /**
     * The colour the tests expect just behind a knob that is not under the mouse.
     */
    private static final int GREY = 0x7f7f7f;

    private final RangeSliderModel model = new RangeSliderModel(0, 100);
    private final SwingRangeSliderView view = new SwingRangeSliderView();
    private final JComponent component = view.getComponent();

    @Before
    public void horizontal() {
        view.getOrientation().setValue(Orientation.Horizontal);
        component.setSize(400, 40);
    }

    // 16 px margins on a 400 px view: 0..100 lies on 16..384.
    private static int x(double value) {
        // For example, x(40) = 16 + 147.2, rounded to 163, and x(100) = 384.
        return (int) Math.round(16 + value * 3.68);
    }

    // Drawing tells the transform its screen size.
    private BufferedImage paint() {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        component.paint(image.getGraphics());
        return image;
    }

    private void attach(RangeSliderModel model) {
        view.setModel(model);
        paint();
    }

    // The colour just behind the start knob's tip at value, or with end set, just behind the end knob's.
    private int knob(double value, boolean end) {
        return paint().getRGB(x(value) + (end ? 3 : -3), 20) & 0xffffff;
    }

    private void mouse(int id, int x, int y, int clickCount) {
        // The event reaches SwingCanvas's process methods because the canvas enabled mouse events;
        // time and modifiers are zero.
        component.dispatchEvent(new MouseEvent(component, id, 0, 0, x, y, clickCount, false));
    }

    private void drag(int fromX, int toX) {
        mouse(MOUSE_PRESSED, fromX, 20, 1);
        mouse(MOUSE_DRAGGED, toX, 20, 0);
        mouse(MOUSE_RELEASED, toX, 20, 1);
    }

    private void waitForTimer() throws Exception {
        // The sleep lets the view's timer fire. invokeAndWait then returns only after the event
        // thread has run everything queued before it, including the timer's action.
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private double end(RangeSliderModel model) {
        return model.getCurrentMinimum() + model.getCurrentExtent();
    }

    /**
     * After setValues(30, 70) the knobs sit at x(30) = 126 and x(70) = 274. Pixel 13, behind the
     * old start knob, keeps the image's initial 0.
     */
    @Test
    public void knobsFollowTheModel() {
        attach(model);
        assertEquals(GREY, knob(0, false));
        model.setValues(this, 30, 70);
        assertEquals(GREY, knob(30, false));
        assertEquals(GREY, knob(70, true));
        assertEquals(0, knob(0, false));
    }

    /**
     * Dragging the start knob from 16 to 163 writes about 40 before the release. A second 4 px
     * drag starts from 40 rather than jumping: 4 / 3.68 ≈ 1.09 gives about 41.
     */
    @Test
    public void startKnobDragsFromWhereItIsAndWritesWhileDragging() throws Exception {
        attach(model);
        mouse(MOUSE_PRESSED, x(0), 20, 1);
        mouse(MOUSE_DRAGGED, x(40), 20, 0);
        waitForTimer();
        assertEquals(40, model.getCurrentMinimum(), 0.2);
        mouse(MOUSE_RELEASED, x(40), 20, 1);
        drag(x(40), x(40) + 4);
        waitForTimer();
        assertEquals(41, model.getCurrentMinimum(), 0.2);
    }

    /**
     * The end knob goes from 384 to 237, then to 233, which maps back to (233 − 16) / 3.68 ≈
     * 58.97.
     */
    @Test
    public void endKnobDragsFromWhereItIs() throws Exception {
        attach(model);
        drag(x(100), x(60));
        drag(x(60), x(60) - 4);
        waitForTimer();
        assertEquals(59, end(model), 0.2);
    }

    /**
     * The start knob is expected to stop at the end knob's 60, so the next press at x(60) takes
     * the start knob. Pixel 0 maps to about −4.35 and clamps to 0; pixel 399 maps to about 104.1
     * and clamps to 100.
     */
    @Test
    public void knobsStayWithinTheBoundsAndEachOther() throws Exception {
        model.setValues(this, 40, 60);
        attach(model);
        drag(x(40), x(90));
        drag(x(60), 0);
        waitForTimer();
        assertEquals(0, model.getCurrentMinimum(), 0);
        assertEquals(60, end(model), 0);
        drag(x(60), 399);
        waitForTimer();
        assertEquals(100, end(model), 0);
    }

    /**
     * A press at x(15) = 71, between the knobs, grabs the thumb; 111 px ≈ 30.2 moves it to about
     * 40..50. Pushed past either bound, it stops on that bound and stays 10 wide.
     */
    @Test
    public void thumbKeepsItsWidthAndSnapsAtTheLimits() throws Exception {
        model.setValues(this, 10, 20);
        attach(model);
        drag(x(15), x(45));
        waitForTimer();
        assertEquals(40, model.getCurrentMinimum(), 0.3);
        assertEquals(10, model.getCurrentExtent(), 0.1);
        drag(x(45), 399);
        waitForTimer();
        assertEquals(100, end(model), 0);
        assertEquals(10, model.getCurrentExtent(), 0.1);
        drag(x(95), 0);
        waitForTimer();
        assertEquals(0, model.getCurrentMinimum(), 0);
        assertEquals(10, model.getCurrentExtent(), 0.1);
    }

    /**
     * A click with count 2 at x(10) = 53 restores the full 0..100.
     */
    @Test
    public void doubleClickResetsTheModel() throws Exception {
        model.setValues(this, 30, 70);
        attach(model);
        mouse(MOUSE_CLICKED, x(10), 20, 2);
        waitForTimer();
        assertEquals(0, model.getCurrentMinimum(), 0);
        assertEquals(100, end(model), 0);
    }

    /**
     * The first drag writes 20 on release. The later drag to x(40) still reads 20 before its
     * release and 40 after it.
     */
    @Test
    public void withoutContinuousUpdatingOnlyTheReleaseWrites() throws Exception {
        view.getContinuousUpdating().setValue(false);
        attach(model);
        drag(x(0), x(20));
        waitForTimer();
        drag(2, 2);
        mouse(MOUSE_PRESSED, x(20), 20, 1);
        mouse(MOUSE_DRAGGED, x(40), 20, 0);
        waitForTimer();
        assertEquals(20, model.getCurrentMinimum(), 0.2);
        mouse(MOUSE_RELEASED, x(40), 20, 1);
        waitForTimer();
        assertEquals(40, model.getCurrentMinimum(), 0.2);
    }

    /**
     * At 40×400, value v sits at y = 400 − x(v), so 0 is at 384 and 40 at 237. The pixel 3 px
     * below, at 240, must be grey.
     */
    @Test
    public void verticalViewGrowsUpward() throws Exception {
        view.getOrientation().setValue(Orientation.Vertical);
        component.setSize(40, 400);
        attach(model);
        mouse(MOUSE_PRESSED, 20, 400 - x(0), 1);
        mouse(MOUSE_DRAGGED, 20, 400 - x(40), 0);
        mouse(MOUSE_RELEASED, 20, 400 - x(40), 1);
        waitForTimer();
        assertEquals(40, model.getCurrentMinimum(), 0.2);
        assertEquals(GREY, paint().getRGB(20, 400 - x(40) + 3) & 0xffffff);
    }

    /**
     * Entering the component gives the knobs the default probing colour and exiting restores grey.
     * After a new ColorTheme is set, entering uses its red.
     */
    @Test
    public void knobsTakeTheProbingColourUnderTheMouse() {
        attach(model);
        mouse(MOUSE_ENTERED, 200, 20, 0);
        assertEquals(0xffc800, knob(0, false));
        mouse(MOUSE_EXITED, 200, 20, 0);
        assertEquals(GREY, knob(0, false));
        view.getColorTheme().setValue(new ColorTheme<Color>() {
            public CPColor<Color> getProbing() {
                return new CPColor<Color>(Color.RED);
            }
        });
        mouse(MOUSE_ENTERED, 200, 20, 0);
        assertEquals(0xff0000, knob(0, false));
    }

    /**
     * The view follows narrowed after the second attach. Nothing is drawn at x(0), and a drag from
     * x(20) changes only narrowed.
     */
    @Test
    public void aNewModelReplacesTheOldOne() throws Exception {
        RangeSliderModel narrowed = new RangeSliderModel(0, 100);
        narrowed.setValues(this, 20, 80);
        attach(model);
        attach(narrowed);
        assertEquals(0, knob(0, false));
        drag(x(20), 0);
        waitForTimer();
        assertEquals(0, narrowed.getCurrentMinimum(), 0);
        assertEquals(100, end(model), 0);
    }
}
