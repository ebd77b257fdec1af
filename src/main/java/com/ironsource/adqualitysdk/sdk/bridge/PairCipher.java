package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class PairCipher {
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static final Object lock = new Object();
    static int second;
    static int secondColumn;
    static int secondRow;
}
