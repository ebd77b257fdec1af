// Stand-in for the Yandex Mobile Ads ad SDK: only what the bridge uses; it shows no ads.
package com.yandex.mobile.ads.common;

/** What is known about a loaded ad. */
public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
