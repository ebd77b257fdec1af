// Stand-in for the Five ad SDK: only what the bridge uses; it shows no ads.
package com.five_corp.ad;

/** The SDK entry point: its version and its single instance. */
public class FiveAd {
    private static final String VERSION = "1.0.0";
    private static final FiveAd SINGLETON = new FiveAd();

    /** The SDK version. */
    public static String getSdkSemanticVersion() {
        return VERSION;
    }

    public static FiveAd getSingleton() {
        return SINGLETON;
    }
}
