package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CipherState3 {
    static int blockIndex;
    static final Object containerState = new Object();
    static int i;
    static int index;
    static final Object lock = new Object();
    static int position;
}
