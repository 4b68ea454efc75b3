/*
 * A toolkit timer reduced to one restart call.
 */
package com.daltevex.timer;

public interface CPTimer {

    /** Starts the delay again from now. */
    void restart();
}
