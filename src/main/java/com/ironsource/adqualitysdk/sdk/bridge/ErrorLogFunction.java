/*
 * Reports a script error to ErrorReporter. logError reads an error string and a throwable from the
 * argument list. It builds a message from the context tag, a constant text and the hex hash of the
 * error string, then reads an optional JSON extra and an optional throw flag. The constant text
 * comes from decode, which works on ReverseCipher's shared static index and length fields and so
 * holds ReverseCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

/**
 * Reports an error with its throwable, optional extra JSON data and an optional flag.
 */
public final class ErrorLogFunction extends FunctionBase {
    /**
     * The two flags choose which input decode reads, the bytes flag being tested first;
     * decodeShift is subtracted from each table entry that decode picks.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int decodeShift = 159;
    private static char[] decodeTable = {'\u00d9'};

    public static Object logError(ScriptContext context, List<Object> arguments) throws UnsupportedEncodingException {
        String error = getArgument(arguments, 0, String.class);
        // For error "x", hashCode is 120, so the message ends in "78"; a negative hash prints as
        // unsigned hex, so -1 gives "ffffffff". A null error throws NullPointerException here.
        String errorMessage = context.getTag() + decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern() + Integer.toHexString(error.hashCode());
        // Index 1 must exist; a null throwable passes, because getArgument returns null unchecked.
        Throwable throwable = getArgument(arguments, 1, Throwable.class);
        boolean shouldThrow = false;
        JSONObject extra = null;
        // Accepted layouts are [error, throwable], [error, throwable, extra], [error, throwable,
        // extra, flag] and [error, throwable, flag]; a null at index 2 passes isArgumentOfType and
        // is taken as a null extra.
        if (arguments.size() > 2) {
            if (isArgumentOfType(arguments, 2, JSONObject.class)) {
                extra = getArgument(arguments, 2, JSONObject.class);
                if (arguments.size() > 3 && isArgumentOfType(arguments, 3, Boolean.class)) {
                    shouldThrow = getArgument(arguments, 3, Boolean.class);
                }
            } else if (isArgumentOfType(arguments, 2 , Boolean.class)) {
                shouldThrow = getArgument(arguments, 2, Boolean.class);
            }
        }

        // Returns null, so the script call yields no value.
        ErrorReporter.report(context.getTag(), error, errorMessage, throwable, extra, shouldThrow);
        return null;
    }

    // Decodes an obfuscated string constant by reading the input backwards through the table.
    private static String decode(int offset, String chars, int[] codes, String bytes) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char below 256 to exactly one byte.
        byte[] byteValues = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
        char[] charValues = chars != null ? chars.toCharArray() : null;
        String result;
        // The lock keeps concurrent callers from overwriting each other's loop counters in
        // ReverseCipher.
        synchronized (ReverseCipher.lock) {
            char[] table = decodeTable;
            int shift = decodeShift;
            if (decodeFromBytes) {
                char[] decoded = new char[ReverseCipher.length = byteValues.length];
                ReverseCipher.index = 0;
                while (ReverseCipher.index < ReverseCipher.length) {
                    // Walks the input from its end: with length 3, slot 0 reads element 2 and slot
                    // 2 reads element 0; each value plus offset indexes the table, and shift is
                    // subtracted.
                    decoded[ReverseCipher.index] = (char) (table[byteValues[ReverseCipher.length - 1 - ReverseCipher.index] + offset] - shift);
                    ReverseCipher.index++;
                }
                return new String(decoded);
            }
            if (decodeFromChars) {
                char[] decoded = new char[ReverseCipher.length = charValues.length];
                ReverseCipher.index = 0;
                while (ReverseCipher.index < ReverseCipher.length) {
                    decoded[ReverseCipher.index] = (char) (table[charValues[ReverseCipher.length - 1 - ReverseCipher.index] - offset] - shift);
                    ReverseCipher.index++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[ReverseCipher.length = codes.length];
            ReverseCipher.index = 0;
            while (ReverseCipher.index < ReverseCipher.length) {
                decoded[ReverseCipher.index] = (char) (table[codes[ReverseCipher.length - 1 - ReverseCipher.index] - offset] - shift);
                ReverseCipher.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
