/*
 * A BaseFilter subclass that supplies the comparison hooks for a left and right expression node.
 * matches reports whether an order value is nonzero. compareStrings and compareObjects return
 * false when their operands are equal, by equals and by reference respectively, and otherwise
 * return a result that depends on the parity of the guard counters. getName returns a label
 * decoded from a two-entry key table under the lock shared with other XorState decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;

public final class ConnectionChecker extends BaseFilter {

    /**
     * The operands and options are handed unchanged to BaseFilter.
     */
    public ConnectionChecker(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(left, right, options);
    }

    @Override
    final boolean matches(int order) {
        int start = guardA;
        int step = start + 25;
        int slot = step % 128;
        guardB = slot;
        if (step % 2 == 0) {

        }
        // Only zero yields false; every other value, negatives included, yields true.
        if (order == 0) {
            start += 97;
            guardB = start % 128;
            if (start % 2 == 0) {

            }
            return false;
        } else {
            slot += 43;
            guardA = slot % 128;
            if (slot % 2 != 0) {

            }
            return true;
        }
    }

    @Override
    final boolean compareStrings(String left, String right) {
        // left must be non-null. A null right simply counts as unequal.
        if (!left.equals(right)) {
            int step = guardA + 69;
            guardB = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            return true;
        }
        int step = guardA + 79;
        guardB = step % 128;
        if (step % 2 != 0) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        int step = guardA + 77;
        guardB = step % 128;
        boolean result = true;
        if (step % 2 == 0) {
            boolean different;
            try {
                ((ConnectionChecker) null).superHashCode();
                different = left != right;
            } catch (Throwable e) {
                throw e;
            }
            if (!different) {
                return false;
            }
        } else if (left == right) {
            return false;
        }
        int next = guardB + 17;
        guardA = next % 128;
        if (next % 2 != 0) {
            result = false;
        }
        return result;
    }

    @Override
    public final String getName() {
        int step = guardB + 69;
        guardA = step % 128;
        if (step % 2 != 0) {

        }
        // The key, the length and the table offset all come from expressions over platform calls
        // rather than literals.
        String text = decodeText((char) (TextUtils.lastIndexOf("", '0') + 1), 2 - (Process.myPid() >> 22), Process.myTid() >> 22).intern();
        int next = guardB + 49;
        guardA = next % 128;
        if (next % 2 != 0) {

        }
        return text;
    }


    private static int guardA = 0;
    private static int guardB = 1;

    /**
     * Each decoded char is keyTable[index+offset] XOR index*keySeed XOR key, truncated to 16 bits.
     * Example: at index 0 the product is 0, so output[0] is just keyTable[offset] ^ key.
     */
    private static long keySeed = 8469448759600689403L;

    private static char[] keyTable = new char[]{'!', '\u30c6'};

    // Decodes an obfuscated string from the key table.
    private static String decodeText(char key, int length, int offset) {
        String str;
        // XorState.index is static and also used by TimestampTextProvider, so both decoders
        // serialise on XorState.lock.
        synchronized (XorState.lock) {
            char[] output = new char[length];
            XorState.index = 0;
            // offset+length must stay within keyTable, which holds two entries.
            while (XorState.index < output.length) {
                output[XorState.index] = (char) ((int) ((((long) (keyTable[XorState.index + offset])) ^ (((long) XorState.index) * keySeed)) ^ ((long) key)));
                XorState.index++;
            }
            str = new String(output);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
