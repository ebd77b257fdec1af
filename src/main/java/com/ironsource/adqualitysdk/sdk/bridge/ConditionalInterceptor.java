/*
 * Resolves a request by evaluating a boolean predicate and handing the request to one of two
 * filters: primary when it is true, otherwise the optional fallback. When there is no fallback the
 * result is simply false. toString renders the predicate and both branches as text, joining them
 * with decoded separators and choosing a different marker for branches that are CompositeFilter
 * instances. equals and hashCode compare all three fields, treating nulls as equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalInterceptor extends Filter {
    /**
     * Eighteen words: keys[0..15] feed the sixteen rounds in decode, and keys[16] and keys[17] are
     * XORed into the halves afterwards.
     */
    private static int[] CIPHER_KEY = {243465180, -898286828, -762620994, 1927691273, -906933444, 251613378, 72855796,
            -763213397, -540619583, -1686115103, 649288474, 1403601753, -462028294, 2014427238, -102367414, -1218536989,
            -1686486153, 606536495};
    /**
     * resolve calls predicate and primary without a null check, so both must be set before resolve
     * runs; fallback may be null.
     */
    private ExpressionNode predicate;
    private Filter primary;
    private Filter fallback;

    public ConditionalInterceptor(ExpressionNode predicate, Filter primary, Filter fallback) {
        this.predicate = predicate;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        // Only asBoolean() of the predicate's result picks the branch, and the request and context
        // pass through unchanged.
        if (this.predicate.evaluate(request, ctx).asBoolean()) {
            return this.primary.resolve(request, ctx);
        }
        // With no fallback, a false predicate gives a Result holding Boolean.FALSE rather than
        // null.
        return this.fallback != null ?
                this.fallback.resolve(request, ctx) :
                new Result(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        // The output is a prefix, the predicate, a separator, a branch marker and primary,
        // followed by the fallback section when one exists.
        StringBuilder sb = new StringBuilder();
        sb.append(decode(new int[]{1560431072, 505738807}, KeyEvent.getDeadChar(0, 0) + 4).intern());
        sb.append(this.predicate);
        sb.append(decode(new int[]{-120103587, 1093203815}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        // CompositeFilter branches get a marker distinct from that of plain filters.
        if (this.primary instanceof CompositeFilter) {
            sb.append(decode(new int[]{-406630873, -415027357}, 1 - TextUtils.indexOf("", "", 0)).intern());
        } else {
            sb.append(decode(new int[]{-1524064424, -1761677965}, (ViewConfiguration.getTouchSlop() >> 8) + 1)
                    .intern());
        }
        sb.append(this.primary);
        // When fallback is null the whole fallback section is left out, so the text ends with
        // primary.
        if (this.fallback != null) {
            if (this.fallback instanceof CompositeFilter) {
                sb.append(decode(new int[]{-406630873, -415027357},
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
            } else {
                sb.append(decode(new int[]{-1524064424, -1761677965}, TextUtils.getTrimmedLength("") + 1).intern());
            }
            // A fixed separator sits between the two fallback markers and comes before the
            // fallback's own text.
            sb.append(decode(new int[]{900197521, 1024922319}, View.MeasureSpec.getMode(0) + 4).intern());
            if (this.fallback instanceof CompositeFilter) {
                sb.append(decode(new int[]{-406630873, -415027357},
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern());
            } else {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                sb.append(decode(new int[]{-1524064424, -1761677965},
                        -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
            }
            sb.append(this.fallback);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means only instances of exactly this
        // class can be equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ConditionalInterceptor interceptor = (ConditionalInterceptor) other;
        // Each field is compared null-safely: two nulls match, but null never matches a non-null
        // value.
        if (this.predicate != null) {
            if (!this.predicate.equals(interceptor.predicate)) {
                return false;
            }
        } else if (interceptor.predicate != null) {
            return false;
        }
        if (this.primary != null) {
            if (!this.primary.equals(interceptor.primary)) {
                return false;
            }
        } else if (interceptor.primary != null) {
            return false;
        }
        if (this.fallback == null) {
            return interceptor.fallback == null;
        }
        return this.fallback.equals(interceptor.fallback);
    }

    @Override
    public final int hashCode() {
        // Computes (predicate*31 + primary)*31 + fallback, with a null field counting as 0. Hashes
        // 1, 2 and 3 give (31+2)*31+3 = 1026, and int overflow simply wraps.
        int fallbackHash = 0;
        int predicateHash = this.predicate != null ? this.predicate.hashCode() : 0;
        int predicatePart = predicateHash * 31;
        int primaryHash = 0;
        if (this.primary != null) {
            primaryHash = this.primary.hashCode();
        }
        int partialHash = (predicatePart + primaryHash) * 31;
        if (this.fallback != null) {
            fallbackHash = this.fallback.hashCode();
        }
        return partialHash + fallbackHash;
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decode(int[] data, int length) {
        String decoded;
        // index, left and right are static fields of FeistelCipher shared by every caller, so the
        // whole decode has to run under its lock.
        synchronized (FeistelCipher.lock) {
            char[] block = new char[4];
            // Each int of data yields two chars, so output holds twice data.length chars.
            char[] output = new char[data.length << 1];
            // The loop works on a copy, so nothing reverseKeys does to keys reaches CIPHER_KEY.
            int[] keys = CIPHER_KEY.clone();
            FeistelCipher.index = 0;
            // Each pass reads data[index] and data[index+1], so data must have an even length.
            while (FeistelCipher.index < data.length) {
                block[0] = (char) (data[FeistelCipher.index] >> 16);
                block[1] = (char) data[FeistelCipher.index];
                block[2] = (char) (data[FeistelCipher.index + 1] >> 16);
                block[3] = (char) data[FeistelCipher.index + 1];
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                // reverseKeys is called once before the rounds and again after them for every
                // block.
                FeistelCipher.reverseKeys(keys);
                // In each round left is XORed with the round key and put through roundFunction
                // into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= keys[round])
                            ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // This undoes the final round's swap before the two whitening keys are applied.
                int swap = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = swap;
                FeistelCipher.right = swap ^ keys[16];
                FeistelCipher.left ^= keys[17];
                block[0] = (char) (FeistelCipher.left >>> 16);
                block[1] = (char) FeistelCipher.left;
                block[2] = (char) (FeistelCipher.right >>> 16);
                block[3] = (char) FeistelCipher.right;
                FeistelCipher.reverseKeys(keys);
                // index advances by 2, so index<<1 steps by 4 and each block fills the next four
                // output slots.
                output[FeistelCipher.index << 1] = block[0];
                output[(FeistelCipher.index << 1) + 1] = block[1];
                output[(FeistelCipher.index << 1) + 2] = block[2];
                output[(FeistelCipher.index << 1) + 3] = block[3];
                FeistelCipher.index += 2;
            }
            // length decides how many decoded chars are kept, and it must not exceed
            // output.length.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }
}
