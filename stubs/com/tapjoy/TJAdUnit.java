// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

public class TJAdUnit {

    /** Listener of the ad unit's web view. */
    public interface TJAdUnitWebViewListener {
    }

    /** Listener of the ad unit's video. */
    public interface TJAdUnitVideoListener {
    }
}
