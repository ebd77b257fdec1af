/*
 * Two separate monitors exist, LOCK and lock, so code holding one does not exclude code holding
 * the other. The key methods leave their array unchanged, and mix, round and roundFunction return
 * their argument as is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Scratch state shared by the inline string decoders; it holds no decoding of its own. */
final class XteaState {
    static final Object LOCK = new Object();
    static int index;
    static int k0;
    static int left;
    static final Object lock = new Object();
    static int right;
    static int s0;
    static int s1;
    static int v0;
    static int v1;
    static void expandKey(int[] keys) {
    }
    static void expandKeys(int[] keys) {
    }
    static void initializeRoundKeys(int[] keys) {
    }
    static void keySchedule(int[] keys) {
    }
    static int mix(int v) {
        return v;
    }
    static void permuteKey(int[] keys) {
    }
    static void prepareKeys(int[] keys) {
    }
    static int round(int v) {
        return v;
    }
    static int roundFunction(int v) {
        return v;
    }
    static void setupKeys(int[] keys) {
    }
}
