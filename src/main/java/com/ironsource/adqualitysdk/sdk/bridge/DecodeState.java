package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class DecodeState {
    static int index;
    static int lastMark;
    static int length;
    static final Object lock = new Object();
    static int mark;
    static int offset;
    static int pos;
    static int previous;
    static int runs;
    static int xorKey;
    static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}
