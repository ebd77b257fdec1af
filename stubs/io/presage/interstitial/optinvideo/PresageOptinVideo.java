// Stand-in for the Ogury Presage ad SDK: only what the bridge uses; it shows no ads.
package io.presage.interstitial.optinvideo;

/** A rewarded video ad: it keeps the callback set on it. */
public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    /** Sets the callback of the ad. */
    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
