package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** Shared services of the SDK. */
final class SdkServices {
    private static final SdkServices INSTANCE = new SdkServices();

    private final Reflection reflection = new Reflection();

    private SdkServices() {
    }

    /** The single instance. */
    static SdkServices getInstance() {
        return INSTANCE;
    }

    /** The reflection helper. */
    Reflection getReflection() {
        return reflection;
    }

    /** Reads members the compiler cannot see. */
    static final class Reflection {
        /** The value of a class's static field, read by reflection. */
        String readStaticField(Class<?> cls, String name) throws Exception {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        }
    }
}
