package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class BytesState {
    static int charIndex;
    static final Object LOCK = new Object();
    static int arg;
    static final Object bytesState = new Object();
    static int index;
    static final Object lock = new Object();
}
