package com.daltevex.common.properties;

/**
 * Properties under keys of type E. Each property's value type is the one its caller expects.
 */
public interface MutableProperties<E> {

    <T> void createProperty(E key, T value);

    <T> MutableProperty<T> getProperty(E key);
}
