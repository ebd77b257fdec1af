// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

/** The SDK's controller. */
public class HyprMXController {
    private PlacementController placementController;

    /** The controller of the placements. */
    public PlacementController getPlacementController() {
        return placementController;
    }
}
