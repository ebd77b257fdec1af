// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

/** A bid won through the newer API; the stand-in carries no bid. */
public class ApsAd {
    /** The request this ad was loaded for. */
    public ApsAdRequest getApsAdRequest() {
        return null;
    }

    /** The bid information. */
    public String getBidInfo() {
        return null;
    }

    /** The price point of the bid. */
    public String getPricePoint() {
        return null;
    }

    /** The slot the bid is for. */
    public String getSlotUuid() {
        return null;
    }

    /** The format of the ad. */
    public ApsAdFormat getApsAdFormat() {
        return null;
    }

    /** The loader of this ad. */
    public ApsAdRequest getAdLoader() {
        return null;
    }

    /** The view showing this ad. */
    public DTBAdView getAdView() {
        return null;
    }
}
