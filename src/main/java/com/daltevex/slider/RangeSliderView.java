/*
 * A toolkit's slider view: it shows a RangeSliderModel, and its settings are MutableProperty
 * holders that callers read and set.
 */
package com.daltevex.slider;

import com.daltevex.common.properties.MutableProperty;

public interface RangeSliderView<Component> {

    void setModel(RangeSliderModel model);

    MutableProperty<Orientation> getOrientation();

    MutableProperty<Boolean> getContinuousUpdating();

    /** The toolkit's widget that shows the slider. */
    Component getComponent();
}
