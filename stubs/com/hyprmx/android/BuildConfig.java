// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android;

/** The SDK's build constants. */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.0";
}
