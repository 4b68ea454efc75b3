/*
 * Carries only the source passed to RangeSliderModel.setValues.
 */
package com.daltevex.slider;

import java.util.EventObject;

public class RangeSliderEvent extends EventObject {

    public RangeSliderEvent(Object source) {
        super(source);
    }
}
