// Stand-in for the Five ad SDK: only what the bridge uses; it shows no ads.
package com.five_corp.ad;

/** The SDK settings. */
public class FiveAdConfig {
    public String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
