// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.device.ads;

import org.json.JSONObject;

/** A slot size of a bid request; the stand-in describes no slot. */
public class DTBAdSize {
    /** The slot UUID. */
    public String getSlotUUID() {
        return null;
    }

    /** The ad type of the slot. */
    public AdType getDTBAdType() {
        return null;
    }

    /** The publisher settings of the slot. */
    public JSONObject getPubSettings() {
        return null;
    }

    /** Whether the slot is an interstitial. */
    public boolean isInterstitialAd() {
        return false;
    }
}
