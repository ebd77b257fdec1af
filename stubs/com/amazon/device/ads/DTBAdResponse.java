// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.device.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A bid response; the stand-in carries no bid. */
public class DTBAdResponse {
    /** The bid id. */
    public String getBidId() {
        return null;
    }

    /** The creative id. */
    public String getCrid() {
        return null;
    }

    /** The impression URL. */
    public String getImpressionUrl() {
        return null;
    }

    /** The rendering parameters as a map. */
    public HashMap getRenderingMap() {
        return null;
    }

    /** The rendering parameters as a bundle. */
    public Bundle getRenderingBundle() {
        return null;
    }

    /** The default custom parameters of video ad requests. */
    public Map getDefaultVideoAdsRequestCustomParams() {
        return null;
    }

    /** The slot sizes of the bid. */
    public List getDTBAds() {
        return null;
    }

    /** The price points of one slot size. */
    public String getPricePoints(DTBAdSize size) {
        return null;
    }
}
