package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records the page each bridged WebView shows; with view tracking on, logs each new page under the bridge name.
 */
final class PageTracker {
    private final String name;
    private final boolean trackViews;
    private final Map<WebView, String> pages = new WeakHashMap<>();

    PageTracker(String name, boolean trackViews) {
        this.name = name;
        this.trackViews = trackViews;
    }

    /** Records the page the WebView shows now. */
    synchronized void track(WebView webView) {
        String url = webView.getUrl();
        String previous = pages.put(webView, url);
        if (trackViews && url != null && !url.equals(previous)) {
            Logger.log(name, url);
        }
    }
}
