package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/** Small helpers over arrays of reflected members. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A new array holding the first array's items followed by the second's. */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** Whether the class's name is in the list; a null list takes every class. */
    public static boolean containsType(Class cls, List<String> classNames) {
        return classNames == null || classNames.contains(cls.getName());
    }
}
