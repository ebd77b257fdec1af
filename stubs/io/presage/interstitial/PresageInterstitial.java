// Stand-in for the Ogury Presage ad SDK: only what the bridge uses; it shows no ads.
package io.presage.interstitial;

/** An interstitial ad: it keeps the callback set on it. */
public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    /** Sets the callback of the ad. */
    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
