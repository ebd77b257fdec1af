// Stand-in for the Five ad SDK: only what the bridge uses; it shows no ads.
package com.five_corp.ad;

/** An ad shown in the app's own layout. */
public class FiveAdCustomLayout {
    private final String advertiserName;

    public FiveAdCustomLayout(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
