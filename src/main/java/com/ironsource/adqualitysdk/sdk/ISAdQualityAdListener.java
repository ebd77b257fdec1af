package com.ironsource.adqualitysdk.sdk;

/** Told by the SDK when an ad is shown and when it is closed. */
public interface ISAdQualityAdListener {
    /** An ad was shown. */
    void adDisplayed(String adId, ISAdQualityAdType adType);

    /** An ad was closed. */
    void adClosed(String adId, ISAdQualityAdType adType);
}
