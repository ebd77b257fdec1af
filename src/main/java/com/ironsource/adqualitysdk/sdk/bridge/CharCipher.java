package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CharCipher {
    static int currentIndex;
    static final Object init = new Object();
    static final Object lock = new Object();
    static int offset;
    static int position;
    static int previousIndex;
    static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }
    static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }
}
