package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class KeyedDecoderState {
    static int index;
    static final Object lock = new Object();
    static int offset;
    static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
