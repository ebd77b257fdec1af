// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

/** A placement: its name and the listeners it reports to. */
public class TJPlacement {
    private String name;
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    /** The placement's name. */
    public String getName() {
        return name;
    }

    /** The listener of the placement's events. */
    public TJPlacementListener getListener() {
        return listener;
    }

    /** The listener of the placement's video events. */
    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    /** Sets the listener of the placement's video events. */
    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
