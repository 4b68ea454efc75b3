/*
 * Called when a CPTimer's delay runs out.
 */
package com.daltevex.timer;

public interface CPTimerListener {

    void timerTriggered();
}
