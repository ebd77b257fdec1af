package com.ironsource.adqualitysdk.sdk.bridge;

/** Text helpers. */
public final class Strings {
    private Strings() {
    }

    /** The first text followed by the second. */
    public static String combine(String first, String second) {
        return first + second;
    }
}
