/*
 * Binds the toolkit-neutral range slider view to Swing by giving it a SwingFactory. Its widget is
 * the canvas's JComponent.
 */
package com.daltevex.slider.swing;

import java.awt.Color;

import javax.swing.JComponent;

import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.slider.AbstractRangeSliderView;

public class SwingRangeSliderView extends AbstractRangeSliderView<JComponent, Color> {

    public SwingRangeSliderView() {
        super(new SwingFactory());
    }

    public JComponent getComponent() {
        return canvas.getComponent();
    }
}
