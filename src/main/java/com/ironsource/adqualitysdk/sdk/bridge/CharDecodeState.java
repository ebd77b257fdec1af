package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CharDecodeState {
    static final Object LOCK = new Object();
    static int arg;
    static int arg4;
    static int c;
    static char current;
    static int index;
    static final Object lock = new Object();
    static int rotation;
    static int shift;
    static int step;
}
