package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class TableCipherState {
    static int length;
    static final Object lock = new Object();
    static int position;
}
