/*
 * A Filter whose resolve returns a valueless Result marked with setContinue. CompositeFilter
 * treats continue like return and break, ending its loop there. toString chooses between two
 * parameter sets based on counter parity, derives the key from the current thread's CPU time, and
 * decodes with the same XOR scheme used in ConnectionChecker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class TimestampTextProvider extends Filter {


    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        Result result = new Result(null);
        // setContinue makes isContinue true, which is one of the three results that stop
        // CompositeFilter's loop.
        result.setContinue();
        int step = guardA + 15;
        guardB = step % 128;
        if (step % 2 == 0) {

        }
        return result;
    }

    @Override
    public final String toString() {

        int step = guardB + 105;
        guardA = step % 128;
        char c;
        int length;
        int offset;
        // Both branches compare currentThreadTimeMillis with -1 to get -1, 0 or 1. Example: for a
        // time of 5 the comparison gives 1, so c is 19607 in the first branch and 21874 in the
        // second.
        if (step % 2 != 0) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) * 19607);
            length = 37 - ExpandableListView.getPackedPositionGroup(1L);
            offset = TextUtils.getCapsMode("", 0, 1);
        } else {
            long threadTime = SystemClock.currentThreadTimeMillis();
            c = (char) (21875 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            length = ExpandableListView.getPackedPositionGroup(0L) + 6;
            offset = TextUtils.getCapsMode("", 0, 0);
        }

        String str = decodeText(c, length, offset).intern();
        int next = guardB + 23;
        guardA = next % 128;
        if (next % 2 != 0) {

        }
        return str;


    }


    private static int guardA = 0;
    private static int guardB = 1;

    /**
     * This seed is multiplied by each output index inside decodeText.
     */
    private static long keySeed = -5658825466489375677L;

    private static char[] keyTable = new char[]{};

    // Decodes an obfuscated string from the key table.
    private static String decodeText(char key, int length, int offset) {
        String str;
        // The lock on XorState.lock is shared with ConnectionChecker, so the two decoders never
        // interleave on XorState.index.
        synchronized (XorState.lock) {
            char[] output = new char[length];
            XorState.index = 0;
            while (XorState.index < output.length) {
                // Each char is keyTable[index+offset] XOR index*keySeed XOR key, truncated to 16
                // bits.
                output[XorState.index] = (char) ((int) ((((long) (keyTable[XorState.index + offset])) ^ (((long) XorState.index) * keySeed)) ^ ((long) key)));
                XorState.index++;
            }
            str = new String(output);
        }
        return str;
    }
}
