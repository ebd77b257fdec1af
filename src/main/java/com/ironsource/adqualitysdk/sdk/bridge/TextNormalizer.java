package com.ironsource.adqualitysdk.sdk.bridge;

/** Brings a name to the one form every scope stores it under. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /** The name in the form scopes and function tables use. */
    public static String normalize(String text) {
        return Encoder.encode(text);
    }
}
