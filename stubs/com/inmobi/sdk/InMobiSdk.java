// Stand-in for the InMobi ad SDK: only what the bridge uses; it shows no ads.
package com.inmobi.sdk;

/** The SDK entry point: its version. */
public class InMobiSdk {
    private static final String VERSION = "1.0.0";

    /** The SDK version. */
    public static String getVersion() {
        return VERSION;
    }
}
