package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads a WebView's clients (the getters exist from API 26; null before).
 */
public final class WebViewClients {
    private WebViewClients() {
    }

    /** Returns the WebView's WebViewClient. */
    public static WebViewClient getWebViewClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
    }

    /** Returns the WebView's WebChromeClient. */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebChromeClient() : null;
    }

    /** Whether a bridge's client wrapper is the WebView's client now. */
    public static boolean isAttached(WebView webView) {
        return getWebViewClient(webView) instanceof WebViewClientWrapper;
    }
}
