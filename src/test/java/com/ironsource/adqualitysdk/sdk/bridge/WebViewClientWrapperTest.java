/*
 * Checks, under Robolectric, that a WebViewClientWrapper built from an app client and an SDK
 * client passes page-finished, resource and URL-override callbacks to both clients in a set order.
 * Each fake client logs "name:event" into the shared heard list. The test compares that whole list
 * once at the end, so the order of the calls made here is part of the expected result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientWrapperTest {
    /**
     * Shared by both fake clients. JUnit makes a new test instance for each test method, so the
     * log starts empty each time.
     */
    private final List<String> heard = new ArrayList<>();

    /** A client that records what it hears under its name, and takes the URLs starting with its prefix. */
    private WebViewClient client(final String name, final String takes) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                heard.add(name + ":finished");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                heard.add(name + ":resource");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                heard.add(name + ":override");
                // The prefix decides the result: the "sdk" client returns true for "sdk:cmd" and
                // false for "app:open".
                return url.startsWith(takes);
            }
        };
    }

    // Job 4: each callback goes to the SDK's client first, then to the app's; URLs the SDK takes stay with it.
    @Test
    public void sdkClientHearsFirstThenAppClient() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The app's client is passed first and the SDK's client second; swapping them changes
        // which name appears first in each expected pair.
        WebViewClientWrapper wrapper = new WebViewClientWrapper(client("app", "app:"), client("sdk", "sdk:"));
        webView.setWebViewClient(wrapper);

        wrapper.onPageFinished(webView, "https://a");
        wrapper.onLoadResource(webView, "https://a/b");
        // Only "sdk:override" is logged here, because once the SDK client returns true the app
        // client is not asked.
        assertTrue(wrapper.shouldOverrideUrlLoading(webView, "sdk:cmd"));
        assertTrue(wrapper.shouldOverrideUrlLoading(webView, "app:open"));
        // Neither prefix matches, so both clients log an override and the result is false.
        assertFalse(wrapper.shouldOverrideUrlLoading(webView, "https://c"));
        assertEquals(Arrays.asList("sdk:finished", "app:finished", "sdk:resource", "app:resource",
                "sdk:override", "sdk:override", "app:override", "sdk:override", "app:override"), heard);
    }
}
