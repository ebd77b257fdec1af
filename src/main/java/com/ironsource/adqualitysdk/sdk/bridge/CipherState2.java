package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class CipherState2 {
    static char nextKey;
    static int step;
    static char current;
    static final Object decoder = new Object();
    static int index;
    static char last;
    static final Object lock = new Object();
    static int position;
    static char temp;
    static char value;
}
