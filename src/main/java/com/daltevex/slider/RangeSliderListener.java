/*
 * RangeSliderModel calls sliderChanged once per listener on every setValues.
 */
package com.daltevex.slider;

public interface RangeSliderListener {

    void sliderChanged(RangeSliderEvent e);

    void sliderScaleChanged(RangeSliderEvent e);
}
