/*
 * Stores one MutableProperty per enum key in an EnumMap. A second createProperty for the same key
 * replaces the first, and getProperty returns null for a key never created.
 */
package com.daltevex.common.properties;

import java.util.EnumMap;
import java.util.Map;

public class EnumProperties<E extends Enum<E>> implements MutableProperties<E> {

    private final Map<E, MutableProperty<?>> properties;

    public EnumProperties(Class<E> keyType) {
        properties = new EnumMap<E, MutableProperty<?>>(keyType);
    }

    public <T> void createProperty(E key, T value) {
        properties.put(key, new MutableProperty<T>(value));
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the value is later read.
     */
    @SuppressWarnings("unchecked")
    public <T> MutableProperty<T> getProperty(E key) {
        return (MutableProperty<T>) properties.get(key);
    }
}
