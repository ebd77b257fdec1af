/*
 * Combines a list of Filter objects into one filter that resolves them in sequence against a
 * shared Request built from the incoming one. It stops at the first child result marked return,
 * continue or break, and otherwise yields the last child's result. toString builds text from
 * decoded fragments placed around each child's own toString. equals and hashCode compare the child
 * array element by element. The resolve, toString, equals and hashCode methods all read and
 * rewrite the static counters guardA and guardB, so they share class-wide mutable state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class CompositeFilter extends Filter {

    /**
     * The order of this array is the order of evaluation. If it is empty, resolve returns a Result
     * with no value and calls no child.
     */
    private Filter[] filters;

    /**
     * The size is read from the list, so the list must be non-null. toArray fills the presized
     * array, and later additions to or removals from the list do not change this filter.
     */
    public CompositeFilter(List<Filter> list) {
        this.filters = new Filter[list.size()];
        list.toArray(this.filters);
    }

    // Runs the child filters in order until one of them ends the sequence.
    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        // This initial result is what gets returned when there are no children to run.
        Result result = new Result(null);
        // A single scope object is created once and handed to every child, so changes one child
        // makes to it are visible to the children after it.
        Request scope = new Request(request);
        Filter[] items = this.filters;
        int length = items.length;
        int i = 0;
        while (i < length) {
            result = items[i].resolve(scope, ctx);
            // The index advances only when a result is neither return, continue nor break, and any
            // of those three ends the loop. Example: with children A (plain result), B (break) and
            // C, A's result is discarded, B's break result is returned, and C never runs.
            if (!result.isReturn() && !result.isContinue()) {
                int step = guardA + 55;
                guardB = step % 128;
                if (step % 2 == 0) {
                    boolean escaped = result.isBreak();
                    try {
                        ((CompositeFilter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!escaped) {
                        i++;
                        continue;
                    }
                } else if (!result.isBreak()) {
                    i++;
                    continue;
                }
            }
            int next = guardB + 105;
            guardA = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            try {
                ((CompositeFilter) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        // This is reached when every child gave a plain result, or when there were no children;
        // the result returned is the last one assigned.
        return result;
    }


    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The opening fragment comes from decodeText, whose length argument is computed from a
        // platform call rather than written as a literal.
        stringBuilder.append(decodeText("", 2 - View.resolveSizeAndState(0, 0, 0)).intern());
        Filter[] items = this.filters;
        int length = items.length;
        int step = guardA + 69;
        guardB = step % 128;
        if (step % 2 == 0) {

        }
        for (int i = 0; i < length; ++i) {
            int next = guardB + 53;
            guardA = next % 128;
            if (next % 2 != 0) {

            }
            Filter filter = items[i];
            // Each child contributes a decoded separator, then its own toString, then a decoded
            // suffix, in that order.
            stringBuilder.append(decodeText("", 3 - TextUtils.lastIndexOf("", '0')).intern());
            stringBuilder.append(filter.toString());
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            stringBuilder.append(decodeText("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
        }

        float complexValue = TypedValue.complexToFloat(0);
        // A closing fragment is appended after the last child's suffix.
        return stringBuilder.append(decodeText("", 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int step = guardB + 111;
            guardA = step % 128;
            if (step % 2 != 0) {
                return false;
            }
            return true;
        }
        if (obj != null) {
            int step = guardA + 101;
            guardB = step % 128;
            if (step % 2 == 0) {

            }
            // The classes must match exactly. Two composites are then equal when their child
            // arrays have the same length and pairwise equal elements in the same order.
            if (getClass() == obj.getClass()) {
                CompositeFilter that = (CompositeFilter) obj;
                Filter[] own = this.filters;
                Filter[] other = that.filters;
                // Arrays.equals returns false when only the other array is null.
                if (own != null) {
                    return Arrays.equals(own, other);
                }
                if (other == null) {
                    int next = guardB + 115;
                    guardA = next % 128;
                    return true;
                }
                int next = guardB + 115;
                guardA = next % 128;
                if (next % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = guardB;

        int step = i + 3;

        guardA = step % 128;
        if (step % 2 != 0) {

        }
        Filter[] items = this.filters;
        // A null array hashes to 0. Otherwise Arrays.hashCode is used, which matches the
        // element-wise rule in equals.
        if (items == null) {
            return 0;
        }
        i += 51;
        guardA = i % 128;
        if (i % 2 != 0) {

        }
        return Arrays.hashCode(items);
    }

    /**
     * These class-wide counters are shared by every instance and are rewritten as a value mod 128
     * by most methods.
     */
    private static int guardA = 0;
    private static int guardB = 1;

    /**
     * keyA, keyB, keyC and keyD are the four constant round keys that decodeText mixes into each
     * pair.
     */
    private static char keyA = '\u806f';

    private static char keyB = '\u3704';

    private static char keyC = '\uf247';

    private static char keyD = '\u7781';

    // Decodes an obfuscated string two characters at a time with 16 rounds.
    private static String decodeText(String str, int i) {
        // The input is read as pairs of chars, since index+1 is read on every step, so its length
        // must be even.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The loop counter is the static BlockCipherState.index, so every decoder that uses it
        // must hold this same lock.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[charArray.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < charArray.length) {
                block[0] = charArray[BlockCipherState.index];
                block[1] = charArray[BlockCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Because +
                // binds tighter than ^, each step subtracts (other+sum) ^ ((other<<4)+key) ^
                // ((other>>>5)+key), and char arithmetic wraps at 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first i chars of the output are kept, so i must not exceed the output
            // length.
            str = new String(output, 0, i);
        }
        return str;
    }

    /**
     * This calls the superclass hashCode directly, bypassing this class's array-based override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
