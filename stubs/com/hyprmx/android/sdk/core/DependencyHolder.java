// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

/** Holder of the SDK's shared dependencies. */
public final class DependencyHolder {
    public static final DependencyHolder INSTANCE = new DependencyHolder();

    private String distributorId;
    private PreloadedVastData preloadedData;

    private DependencyHolder() {
    }

    /** The distributor id the SDK was started with. */
    public String getDistributorId() {
        return distributorId;
    }

    /** The preloaded VAST data. */
    public PreloadedVastData getPreloadedData() {
        return preloadedData;
    }
}
