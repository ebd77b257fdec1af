// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.device.ads;

/** The SDK registration: its version and the app key. */
public class AdRegistration {
    private static final String VERSION = "1.0.0";

    /** The SDK version. */
    public static String getVersion() {
        return VERSION;
    }

    /** The app key; the stand-in has none registered. */
    public static String getAppKey() {
        return null;
    }
}
