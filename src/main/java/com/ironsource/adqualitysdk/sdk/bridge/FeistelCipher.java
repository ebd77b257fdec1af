package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class FeistelCipher {
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;
    static void reverseKeys(int[] keys) {
    }
    static int roundFunction(int v) {
        return v;
    }
}
