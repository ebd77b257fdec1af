package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class DeltaCipherState {
    static int current;
    static int index;
    static final Object lock = new Object();
    static int mask;
    static int position;
    static int previous;
}
