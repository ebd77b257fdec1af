package com.ironsource.adqualitysdk.sdk.bridge;

/** Turns names and texts into their canonical (pooled) instances, both when they are stored and when they are read back. */
public final class Encoder {
    private Encoder() {
    }

    /** The canonical instance of the text (null stays null). */
    public static String encode(String text) {
        return text == null ? null : text.intern();
    }

    /** The canonical instance of a text read from outside (null stays null). */
    public static String decode(String text) {
        return encode(text);
    }
}
