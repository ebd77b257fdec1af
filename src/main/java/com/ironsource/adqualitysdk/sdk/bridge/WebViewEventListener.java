package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Hears what a WebBridge sees on its WebView: finished pages, commands, script messages and loads.
 */
interface WebViewEventListener {
    void onPageReady(WebView webView);

    void onCommand(WebView webView, String url, String commandText);

    void onScriptEvent(WebView webView, String message);

    void onLoad(WebView webView, String url, boolean isTopLevel);
}
