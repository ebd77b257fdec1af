// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

/** Entry point of the SDK. */
public final class Tapjoy {
    private static final String VERSION = "1.0.0";

    /** The version of the SDK. */
    public static String getVersion() {
        return VERSION;
    }
}
