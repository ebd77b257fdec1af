package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class TableDecodeState {
    static int index;
    static int length;
    static final Object lock = new Object();
}
