// Stand-in for the Yandex Mobile Ads ad SDK: only what the bridge uses; it shows no ads.
package com.yandex.mobile.ads.common;

/** Controls an ad's video: keeps the listener it is given. */
public class VideoController {
    private VideoEventListener listener;

    public void setVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
