package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A handle to a value that lives in a field of an object or in a collection. */
public interface Accessor<T> {
    /** The current value. */
    T get();

    /** The field the value lives in, or null when it is not a field. */
    Field getField();
}
