// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android.sdk.api.data;

/** An ad. */
public class Ad {
    public String type;
}
