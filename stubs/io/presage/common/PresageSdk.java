// Stand-in for the Ogury Presage ad SDK: only what the bridge uses; it shows no ads.
package io.presage.common;

/** The SDK's version. */
public class PresageSdk {
    private static final String VERSION = "1.0.0";

    /** The ads SDK version. */
    public static String getAdsSdkVersion() {
        return VERSION;
    }
}
