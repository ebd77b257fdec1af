// Stand-in for the Yandex Mobile Ads ad SDK: only what the bridge uses; it shows no ads.
package com.yandex.mobile.ads.common;

/** The SDK entry point: its version. */
public class MobileAds {
    private static final String VERSION = "1.0.0";

    /** The SDK version. */
    public static String getLibraryVersion() {
        return VERSION;
    }
}
