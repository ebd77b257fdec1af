// Stand-in for the Fyber Marketplace ad SDK: only what the bridge uses; it shows no ads.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
