/*
 * Expression node for a variable reference. resolve looks up the context's scope under a key that
 * Strings.combine builds from the encoded name and a decoded suffix. It wraps whatever is stored
 * there in a new Result. Equality and hashing use the encoded name and handle null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Identifier extends ExpressionNode {
    /**
     * Holds the Encoder.encode form, which toString returns instead of the constructor argument.
     */
    private String name;

    public Identifier(String name, ExpressionOptions options) {
        super(options);
        this.name = Encoder.encode(name);
    }

    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        Object value = ctx.getScope().get(Strings.combine(this.name, decryptString("", 7057-(ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()));
        // A new Result is always returned, so evaluate stops here unless the stored value is
        // itself an ExpressionNode.
        return new Result(value);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            Identifier identifier = (Identifier)other;
            String ownName = this.name;
            boolean result;
            // Two null names count as equal.
            if (ownName == null) {
                result = identifier.name == null;
            } else {
                result = ownName.equals(identifier.name);
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String ownName = this.name;
        // A null name hashes to 0, which matches equals.
        return ownName != null ? ownName.hashCode() : 0;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String str, int key) {
        char[] arr = (char[])(str != null ? str.toCharArray() : str);
        char[] res = new char[arr.length];

        // ExpressionNode's decoder uses the same CipherState lock, so decoding in either class
        // runs one call at a time.
        synchronized(CipherState.lock) {
            CipherState.key = key;

            for(CipherState.index = 0; CipherState.index < arr.length; ++CipherState.index) {
                res[CipherState.index] = (char)(arr[CipherState.index] ^ xorKey ^ CipherState.index * CipherState.key);
            }

            return new String(res);
        }
    }
    /**
     * This key differs from ExpressionNode's, so the same input and key decode to different text
     * in each class.
     */
    private static final long xorKey = -5_568_976_836_693_990_270L;
}
