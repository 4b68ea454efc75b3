/*
 * Called with an IntervalEvent after every SimpleBoundedInterval.setValue call.
 */
package com.daltevex.common.interval;

public interface IntervalListener {

    void intervalChanged(IntervalEvent event);
}
