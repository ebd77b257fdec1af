package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/**
 * The client side of a WebView bridge, handed to the script: gives the app's own WebViewClient.
 */
public interface ScriptBridge {
    WebViewClient getFallbackClient();
}
