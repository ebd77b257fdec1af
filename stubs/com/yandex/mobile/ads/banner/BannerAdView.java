// Stand-in for the Yandex Mobile Ads ad SDK: only what the bridge uses; it shows no ads.
package com.yandex.mobile.ads.banner;

/** A banner view: keeps the listener it is given. */
public class BannerAdView {
    private BannerAdEventListener listener;

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
