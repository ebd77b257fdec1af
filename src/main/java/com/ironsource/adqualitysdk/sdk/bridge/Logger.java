/*
 * Writes SDK messages to the Android log at info priority, or at error priority when the flag is
 * true or a Throwable is passed along with its stack trace.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/** The SDK's log. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void log(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
