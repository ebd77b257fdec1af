/*
 * Base filter for comparison operators that cannot compare string or object operands:
 * compareStrings and compareObjects each throw a RuntimeException whose message joins decoded text
 * with both operands. The message text comes from decryptString, a 16-round block decode over
 * pairs of characters that runs while holding TeaState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ComparisonExpression extends BaseFilter {
    /**
     * All three arguments pass unchanged to BaseFilter.
     */
    public ComparisonExpression(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(left, right, options);
    }

    @Override
    final boolean compareStrings(String left, String right) {
        throw new RuntimeException(decryptString("", TextUtils.getTrimmedLength("") + 15).intern() + left + decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern() + right);
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        throw new RuntimeException(decryptString("", View.MeasureSpec.getSize(0) + 15).intern() + left +
                decryptString("", 5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + right);
    }
    /**
     * These four 16-bit key words are mixed into every round of decryptString.
     */
    private static char cipherKeyA = '\uc481';
    private static char cipherKeyC = '\u5b58';
    private static char cipherKeyB = '\u1dc3';
    private static char cipherKeyD = '\ud7d8';

    // Decodes an obfuscated string constant with a 16-bit TEA variant.
    private static String decryptString(String encryptedText, int length) {
        String result;
        // A null input leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (encryptedText != null ? encryptedText.toCharArray() : encryptedText);
        synchronized (TeaState.lock) {
            char[] decrypted = new char[chars.length];
            int delta = 40503;
            int sum;
            char[] v = new char[2];
            TeaState.index = 0;
            // Characters are taken two at a time, so an odd-length input reads past the end of the
            // array.
            while (TeaState.index < chars.length) {
                v[0] = chars[TeaState.index];
                v[1] = chars[TeaState.index + 1];
                // Each block restarts sum at 0xE370. Every round updates v[1] from v[0], then v[0]
                // from the new v[1], and lowers sum by 40503; char arithmetic wraps to 16 bits.
                sum = 0xE370 & 0xFFFF;
                for (int i = 0; i < 16; i++) {
                    v[1] -= (v[0] + sum) ^ (cipherKeyA + (v[0] << 4)) ^ (cipherKeyC + (v[0] >>> 5));
                    v[0] -= (v[1] + sum) ^ (cipherKeyD + (v[1] << 4)) ^ (cipherKeyB + (v[1] >>> 5));
                    sum -= delta;
                }
                decrypted[TeaState.index] = v[0];
                decrypted[TeaState.index + 1] = v[1];
                TeaState.index += 2;
            }
            // Only the first length characters are kept; a length larger than the decoded array
            // throws.
            result = new String(decrypted, 0, length);
            return result;
        }
    }
}
