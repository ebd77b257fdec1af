/*
 * Base type for the nodes of an expression tree that are evaluated against a Request and a
 * ScriptContext. Subclasses implement resolve. Callers use evaluate, which lets a node return
 * another node to be resolved in its place. The optional options object supplies the level and a
 * context description, and join builds the argument text that subclasses use in toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ExpressionNode {
    /**
     * May be null; getLevel and describeContext both check for this instead of failing.
     */
    private ExpressionOptions options;

    public ExpressionNode(ExpressionOptions options) {
        this.options = options;
    }

    public abstract Result resolve(Request request, ScriptContext ctx);

    // Keeps resolving as long as the result wraps another node.
    public final Result evaluate(Request request, ScriptContext ctx) {
        ExpressionNode node = this;

        Result result;
        while (true) {
            result = node.resolve(request, ctx);
            // A null Result from any node in the chain ends evaluation at once, so callers of
            // evaluate must handle null.
            if (result == null) {
                return null;
            }

            if (!(result.getValue() instanceof ExpressionNode)) {
                return result;
            }

            // The wrapped node replaces the current one, so a chain of node-returning results is
            // followed until a plain value appears.
            node = (ExpressionNode)result.getValue();
        }
    }

    /**
     * Separates entries with a decoded separator and wraps String entries between two decoded
     * markers. StringBuilder.append writes other entries, with null appended as "null".
     */
    static String join(Object[] values) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;

        for(Object value : values) {
            if (!first) {
                builder.append(decryptString("", TextUtils.indexOf("", "") + 57203).intern());
            }

            if (value instanceof String) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The key offset comes from the sign of a platform call, folded into -1, 0 or 1.
                builder.append(decryptString("", 12113 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern());
                builder.append(value);
                builder.append(decryptString("", 12113 +(ViewConfiguration.getScrollBarFadeDuration()>>16)).intern());
            } else {
                builder.append(value);
            }

            first = false;
        }

        return builder.toString();
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String str, int key) {
        // A null input leaves arr null, so arr.length throws NullPointerException.
        char[] arr = (char[])(str != null ? str.toCharArray() : str);
        char[] res = new char[arr.length];

        // The loop index and key live in shared CipherState fields, so the lock keeps concurrent
        // calls from overwriting each other's state mid-loop.
        synchronized(CipherState.lock) {
            CipherState.key = key;

            for(CipherState.index = 0; CipherState.index < arr.length; ++CipherState.index) {
                // Each char is XORed with the long key and with index times key, and the cast to
                // char keeps only the low 16 bits.
                res[CipherState.index] = (char)(arr[CipherState.index] ^ xorKey ^ CipherState.index * CipherState.key);
            }

            return new String(res);
        }
    }

    public final int getLevel() {
        // Returns -1 when no options were given.
        return this.options != null ? this.options.getLevel() : -1;
    }

    public final String describeContext() {
        // Without options this returns an empty result; otherwise it returns a decoded prefix
        // followed by the options' toString.
        return this.options != null ? decryptString("", 62273 - View.getDefaultSize(0, 0)).intern() + this.options : "";
    }

    private static final long xorKey = -195_739_074_307_083_141L;
}
