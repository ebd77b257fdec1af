// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.device.ads;

public class DTBAdExpandedListener {
}
