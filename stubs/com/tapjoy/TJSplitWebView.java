// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

/** A web view split in two. */
public class TJSplitWebView {
    private String lastUrl;

    /** The last URL it loaded. */
    public String getLastUrl() {
        return lastUrl;
    }
}
