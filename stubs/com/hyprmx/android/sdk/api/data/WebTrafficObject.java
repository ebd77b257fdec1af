// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

/** A web-traffic offer: the URLs it shows. */
public class WebTrafficObject {
    public List<WebTrafficURL> urls;

    /** One URL of a web-traffic offer. */
    public static class WebTrafficURL {
    }
}
