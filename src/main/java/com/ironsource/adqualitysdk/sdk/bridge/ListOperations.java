/*
 * Script bridge functions that run a callable over a list. map and filter take [list, function,
 * optional ScriptContext, optional list of extra arguments]. For each element they put it at the
 * front of the argument list, call the BridgeListener with the request and context, then remove it
 * again. map keeps each result value, filter keeps the elements whose result is true, and
 * mapDiscard runs map and returns null. On an exception inside the loop, both log through Logger
 * and return the input list unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListOperations extends FunctionBase {
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int decodeShift = 165;
    private static char[] decodeTable = {};

    /**
     * Calls the function on every element of the list and returns the list of results.
     * An optional context may follow the function, then optional extra function arguments.
     */
    public final Object map(ScriptContext context, List<Object> arguments, Request request) {
        // This lies outside the try, so a wrong type at index 0 reaches the caller as a
        // ClassCastException instead of being logged.
        List values = getArgument(arguments, 0, List.class);
        List newValues;
        BridgeListener bridgeListener;
        try {
            bridgeListener = getArgument(arguments, 1, BridgeListener.class);
            List<Object> functionArgs = new ArrayList<>();
            ScriptContext functionContext = context;
            // For [values, fn, ctx, [a]] the context is ctx and the extra arguments are [a]; for
            // [values, fn, [a]] the caller's context is kept. A null at index 2 counts as a
            // ScriptContext.
            if (arguments.size() > 2) {
                if (isArgumentOfType(arguments, 2, ScriptContext.class)) {
                    functionContext = getArgument(arguments, 2 , ScriptContext.class);
                    if (arguments.size() > 3) {
                        // argumentsFrom returns the caller's own list when index 3 holds one, so
                        // the add and remove below change that list during the loop.
                        functionArgs = argumentsFrom(arguments, 3);
                    }
                } else {
                    functionArgs = argumentsFrom(arguments, 2);
                }
            }
            newValues = new ArrayList<>();

            for (int i = 0; i < values.size(); i++) {
                // The element goes first: values [1, 2] with extras [x] give calls with [1, x],
                // then [2, x].
                functionArgs.add(0, values.get(i));
                Result outputItem;
                outputItem = bridgeListener.invoke(request, functionContext, functionArgs);
                newValues.add(outputItem.getValue());
                // Removing index 0 restores the extras for the next element; if invoke throws, the
                // element stays in the list.
                functionArgs.remove(0);
            }

            return newValues;
        } catch (Exception e) {
            // The message text comes from decode, whose offset is derived from getWindowTouchSlop.
            Logger.log(context.getTag(), decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null, "").intern(), e);
        }
        // Any results built before the failure are dropped, and the untouched input list is
        // returned.
        return values;
    }

    /**
     * Same as map() but ignoring the result of the function call.
     */
    public final Object mapDiscard(ScriptContext context, List<Object> arguments, Request request) {
        // map builds a full result list, which is discarded here; failures are still logged inside
        // map.
        map(context, arguments, request);
        return null;
    }

    /**
     * Returns the elements of the list for which the function returns true.
     * An optional context may follow the function, then optional extra function arguments.
     */
    public final Object filter(ScriptContext context, List<Object> arguments, Request request) {
        List values = getArgument(arguments, 0, List.class);
        List newValues = null;
        BridgeListener bridgeListener;
        try {
            bridgeListener = getArgument(arguments, 1, BridgeListener.class);
            List<Object> functionArgs = new ArrayList<>();
            ScriptContext functionContext = context;
            if (arguments.size() > 2) {
                if (isArgumentOfType(arguments, 2, ScriptContext.class)) {
                    functionContext = getArgument(arguments, 2 , ScriptContext.class);
                    if (arguments.size() > 3) {
                        functionArgs = argumentsFrom(arguments, 3);
                    }
                } else {
                    functionArgs = argumentsFrom(arguments, 2);
                }
            }
            newValues = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                functionArgs.add(0, values.get(i));
                Result outputItem;
                outputItem = bridgeListener.invoke(request, functionContext, functionArgs);
                // asBoolean on the callable's result decides whether the original element, not the
                // result, is kept.
                if (outputItem.asBoolean()) {
                    newValues.add(values.get(i));
                }
                functionArgs.remove(0);
            }
            return newValues;
        } catch (Exception e) {
            // The offset here is 128 minus the sign of getZoomControlsTimeout.
            Logger.log(context.getTag(), decode(128 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), null, null, "").intern(), e);
        }

        // As with map, a failure returns the input list and drops any partial output.
        return values;
    }

    // Decodes an obfuscated string constant by reading the input backwards through the table.
    private static String decode(int offset, String chars, int[] codes, String bytes) {
        // The try sends any throwable from the body, checked or not, through rethrow.
        try {
            byte[] byteValues = bytes != null ? bytes.getBytes("") : null;
            char[] charValues = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ReverseCipher.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (decodeFromBytes) {
                    char[] decoded = new char[ReverseCipher.length = byteValues.length];
                    ReverseCipher.index = 0;
                    while (ReverseCipher.index < ReverseCipher.length) {
                        // The input is read in reverse, and each byte value plus offset picks a
                        // table entry before shift is subtracted.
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
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword lets the compiler treat this path as
            // ending.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // callers need no throws clause for checked types.
        throw (T) thrown;
    }
}
