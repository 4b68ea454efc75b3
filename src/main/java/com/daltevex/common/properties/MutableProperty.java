/*
 * Holds one value, possibly null, that can be read and replaced.
 */
package com.daltevex.common.properties;

public class MutableProperty<T> {

    private T value;

    public MutableProperty(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
