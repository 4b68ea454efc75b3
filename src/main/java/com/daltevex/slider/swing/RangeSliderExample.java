/*
 * Builds a demo window on the Swing event thread with two SwingRangeSliderViews sharing one
 * RangeSliderModel over 0 to 100. A range change made through either view goes into that same
 * model. The model's listener then prints the new start, and the end computed as minimum plus
 * extent.
 */
package com.daltevex.slider.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.daltevex.slider.Orientation;
import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;

/**
 * One window with a horizontal and a vertical view of one model. Prints the range each time the
 * model changes.
 */
public class RangeSliderExample {

    public static void main(String[] args) {
        // Swing components are created and shown on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final RangeSliderModel model = new RangeSliderModel(0, 100);
                model.addSliderListener(new RangeSliderListener() {
                    public void sliderChanged(RangeSliderEvent e) {
                        double start = model.getCurrentMinimum();
                        System.out.println("start " + start + ", end " + (start + model.getCurrentExtent()));
                    }

                    public void sliderScaleChanged(RangeSliderEvent e) {
                    }
                });

                SwingRangeSliderView horizontal = new SwingRangeSliderView();
                // The orientation is set before the model is attached; the vertical view sets
                // none.
                horizontal.getOrientation().setValue(Orientation.Horizontal);
                horizontal.setModel(model);
                // frame.pack lays the window out from these preferred sizes: a 400×40 strip on top
                // and a 40×200 strip at the left.
                horizontal.getComponent().setPreferredSize(new Dimension(400, 40));
                SwingRangeSliderView vertical = new SwingRangeSliderView();
                vertical.setModel(model);
                vertical.getComponent().setPreferredSize(new Dimension(40, 200));

                JFrame frame = new JFrame("Range slider");
                // Closing the window ends the program.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(horizontal.getComponent(), BorderLayout.NORTH);
                frame.add(vertical.getComponent(), BorderLayout.WEST);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
