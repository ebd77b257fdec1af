/*
 * Acts as a filter that defers entirely to a single expression: resolve returns that expression's
 * evaluation, or a Result holding null when there is none. toString appends a decoded suffix to
 * the expression's text, or returns the suffix alone, and equals and hashCode depend only on the
 * expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public class ProxyInterceptor extends Filter {
    /**
     * The same 64-bit key is passed to CharCipher.expand and also multiplied by the offset in the
     * XOR step.
     */
    private static long CIPHER_KEY = -3838603158890922440L;
    private ExpressionNode source;

    public ProxyInterceptor(ExpressionNode source) {
        this.source = source;
    }

    final ExpressionNode getSource() {
        return this.source;
    }

    @Override
    public Result resolve(Request request, ScriptContext context) {
        // A missing source gives an empty Result instead of throwing.
        if (this.source == null) {
            return new Result(null);
        }
        return this.source.evaluate(request, context);
    }

    @Override
    public String toString() {
        if (this.source != null) {
            return new StringBuilder().append(this.source)
                    .append(decode("\u8ce2\u2430\ueab9\u8cd9\u98ad", -1 - android.os.Process.getGidForName("")).intern())
                    .toString();
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        return decode("\u8ce2\u2430\ueab9\u8cd9\u98ad",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires exactly the same class, so subclass instances are never equal to this
        // one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProxyInterceptor proxyInterceptor = (ProxyInterceptor) obj;
        if (this.source != null) {
            return this.source.equals(proxyInterceptor.source);
        }
        return proxyInterceptor.source == null;
    }

    @Override
    public int hashCode() {
        if (this.source == null) {
            return 0;
        }
        return this.source.hashCode();
    }

    // Decodes an obfuscated string literal; the first four chars of the expanded buffer seed the XOR.
    private static String decode(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        String decoded;
        // position and offset are static fields of CharCipher, so decoding holds its lock.
        synchronized (CharCipher.lock) {
            char[] buffer = CharCipher.expand(CIPHER_KEY, chars, seed);
            CharCipher.position = 4;
            while (CharCipher.position < buffer.length) {
                CharCipher.offset = CharCipher.position - 4;
                // Each char is XORed with buffer[position % 4] and with offset*CIPHER_KEY cut down
                // to 16 bits. At position 6, for example, it uses buffer[2] and offset 2.
                buffer[CharCipher.position] = (char) (int) (buffer[CharCipher.position]
                        ^ buffer[CharCipher.position % 4] ^ CharCipher.offset * CIPHER_KEY);
                CharCipher.position++;
            }
            // The four leading chars are dropped, leaving only the decoded text.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        return decoded;
    }
}
