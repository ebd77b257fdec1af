package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class DecodeState2 {
    static final Object LOCK = new Object();
    static int counter;
    static int current;
    static int index;
    static int key;
    static final Object lock = new Object();
    static int mask;
    static int pointer;
    static int position;
    static int previous;
    static int value;
}
