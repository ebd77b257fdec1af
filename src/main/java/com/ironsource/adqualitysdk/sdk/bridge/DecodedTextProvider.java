/*
 * A Filter whose resolve returns a valueless Result marked with setBreak. CompositeFilter checks
 * this with isBreak and stops its loop there. toString returns a label produced by a key-stream
 * decoder seeded by keySeed and guarded by KeyStreamState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class DecodedTextProvider extends Filter {

    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        // A fresh Result is built on every call, so callers never share one.
        Result result = new Result(null);
        result.setBreak();
        int step = counterA + 101;
        counterB = step % 128;
        if (step % 2 != 0)
            return result;
        try {
            int quotient = 74 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {

        int step = counterA + 21;
        counterB = step % 128;
        if (step % 2 == 0) { }

        String str = decodeText("", TextUtils.lastIndexOf("", '0', 0) + 1).intern();
        int next = counterA + 79;
        counterB = next % 128;
        if (next % 2 != 0)
            return str;
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }


    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * This seed is the multiplier for each position in the key stream used by decodeText.
     */
    private static long keySeed = 3641388993070997310L;

    // Decodes an obfuscated string using a seeded key stream.
    private static String decodeText(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The index and offset used here are static KeyStreamState fields, so the lock keeps
        // concurrent decoders from overwriting them.
        synchronized (KeyStreamState.lock) {
            char[] buffer = KeyStreamState.expand(keySeed, charArray, i);
            KeyStreamState.index = 4;
            while (KeyStreamState.index < buffer.length) {
                KeyStreamState.offset = KeyStreamState.index - 4;
                // The first four buffer chars act as a repeating key. Each later char is XORed
                // with buffer[index % 4] and (index-4)*keySeed. Example: index 5 uses buffer[1]
                // and 1*keySeed.
                buffer[KeyStreamState.index] = (char) ((int) (buffer[KeyStreamState.index] ^ buffer[KeyStreamState.index % 4] ^ KeyStreamState.offset * keySeed));
                KeyStreamState.index++;
            }
            // The four key chars are dropped, and only the chars from index 4 onward form the
            // result.
            str = new String(buffer, 4, buffer.length - 4);
        }
        return str;
    }
}
