/*
 * Writes SDK errors to Logger, joining the pieces of each message by plain concatenation with no
 * separators.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Reports the SDK's own errors to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable t, boolean important) {
        Logger.log(tag, message, important);
        if (t != null) {
            // When a throwable is given, the message is logged twice: once as text and once with
            // the throwable.
            Logger.log(tag, message, t);
        }
    }

    public static void report(String tag, String error, String message, Throwable t) {
        report(tag, error + message, t, true);
    }

    public static void reportDetails(String tag, String error, String message, String details) {
        Logger.log(tag, error + message + details, true);
    }

    public static void report(String tag, String error, String message, Throwable t, JSONObject extra, boolean shouldThrow) {
        report(tag, error + message + (extra != null ? extra.toString() : ""), t, true);
        if (shouldThrow) {
            // A RuntimeException is rethrown as it is. Anything else, including a checked
            // exception or null, is wrapped with the error text as its message.
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(error, t);
        }
    }
}
