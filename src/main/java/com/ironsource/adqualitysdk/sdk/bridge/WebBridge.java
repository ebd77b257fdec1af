package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bridge session on one WebView. Injecting puts a WebViewClientWrapper (the bridge's client first, the app's
 * after) and a JavaScript interface under the bridge name on the WebView. Its listeners hear finished pages, loads,
 * commands (URLs "name://command?params") and script messages (the interface's postMessage).
 */
public final class WebBridge {
    private final WebView webView;
    private final String name;
    private final boolean verbose;
    private final List<WebViewEventListener> listeners = new CopyOnWriteArrayList<>();
    private WebViewClientWrapper client;
    private boolean released;

    private WebBridge(WebView webView, String name, boolean verbose) {
        this.webView = webView;
        this.name = name;
        this.verbose = verbose;
    }

    /** Creates the session for the WebView under the bridge name; nothing is injected yet. */
    public static WebBridge create(WebView webView, String name, boolean verbose) {
        return new WebBridge(webView, name, verbose);
    }

    /** Starts the session on the WebView (injects). */
    public void call() {
        inject();
    }

    /** Ends the session: takes the interface off and gives the WebView back the app's client. */
    public void release() {
        released = true;
        listeners.clear();
        webView.removeJavascriptInterface(name);
        if (client != null && WebViewClients.getWebViewClient(webView) == client) {
            webView.setWebViewClient(client.getFallbackClient() != null ? client.getFallbackClient() : new WebViewClient());
        }
        client = null;
    }

    /** Makes the listener the only one. */
    void setListener(WebViewEventListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Returns the client wrapper injected last, or null. */
    ScriptBridge getScriptBridge() {
        return client;
    }

    /** Whether the session can inject (it has not been released). */
    boolean isReady() {
        return !released;
    }

    /** Puts the bridge's client in front of the WebView's current one and adds the interface. */
    void inject() {
        client = new WebViewClientWrapper(WebViewClients.getWebViewClient(webView), new BridgeClient());
        webView.setWebViewClient(client);
        webView.addJavascriptInterface(new ScriptInterface(), name);
    }

    /** The bridge's own client: reports pages, loads and commands. */
    private final class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String prefix = name + "://";
            if (url == null || !url.startsWith(prefix)) {
                return false;
            }
            for (WebViewEventListener listener : listeners) {
                listener.onCommand(view, url, url.substring(prefix.length()));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            for (WebViewEventListener listener : listeners) {
                listener.onLoad(view, url, true);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            for (WebViewEventListener listener : listeners) {
                listener.onLoad(view, url, false);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (verbose) {
                Logger.log(name, url);
            }
            for (WebViewEventListener listener : listeners) {
                listener.onPageReady(view);
            }
        }
    }

    /** The interface the page's script calls; messages are handed on on the main thread. */
    private final class ScriptInterface {
        @JavascriptInterface
        public void postMessage(final String message) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    for (WebViewEventListener listener : listeners) {
                        listener.onScriptEvent(webView, message);
                    }
                }
            });
        }
    }
}
