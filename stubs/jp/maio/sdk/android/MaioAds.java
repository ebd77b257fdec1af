// Stand-in for the maio ad SDK: only what the bridge uses; it shows no ads.
package jp.maio.sdk.android;

/** Entry point of the SDK: its version and the app's listener. */
public final class MaioAds {
    private static final String SDK_VERSION = "1.0.0";
    private static MaioAdsListenerInterface listener;

    /** The version of the SDK. */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** Sets the listener the SDK reports its ad events to. */
    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        listener = maioAdsListenerInterface;
    }
}
