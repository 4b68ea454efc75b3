/*
 * Builds Swing versions of the cross-platform objects: a javax.swing.Timer behind CPTimer, a
 * java.awt.Color inside CPColor, and a SwingCanvas. The timer's action runs on the Swing event
 * thread and calls the listener's timerTriggered.
 */
package com.daltevex.crossplatform.swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.timer.CPTimer;
import com.daltevex.timer.CPTimerListener;

public class SwingFactory implements CPFactory<JComponent, Font, Image, Color> {

    public CPTimer createTimer(String name, int delay, boolean singleShot, final CPTimerListener listener) {
        final Timer timer = new Timer(delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                listener.timerTriggered();
            }
        });
        // A single-shot timer does not repeat. The timer does not run until the first restart,
        // which starts it or starts its delay over.
        timer.setRepeats(!singleShot);
        return new CPTimer() {
            public void restart() {
                timer.restart();
            }
        };
    }

    public CPColor<Color> createRGBColor(int red, int green, int blue) {
        return new CPColor<Color>(new Color(red, green, blue));
    }

    public CPCanvas<JComponent> createCanvas() {
        return new SwingCanvas();
    }
}
