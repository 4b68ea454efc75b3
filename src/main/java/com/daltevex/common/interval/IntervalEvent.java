/*
 * Marks a change to a SimpleBoundedInterval, which is always the event's source.
 */
package com.daltevex.common.interval;

import java.util.EventObject;

public class IntervalEvent extends EventObject {

    public IntervalEvent(SimpleBoundedInterval source) {
        super(source);
    }
}
