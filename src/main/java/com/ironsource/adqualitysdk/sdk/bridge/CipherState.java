package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CipherState {
    static char current;
    static int index;
    static int key;
    static final Object lock = new Object();
    static int mask;
    static int mode;
    static int offset;
    static int step;
    static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
    static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }
}
