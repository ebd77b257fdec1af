/*
 * Turns the untyped EventListener callbacks into WebView-specific hooks by casting the view to
 * WebView and the activity to Activity before delegating. Every hook does nothing by default, so a
 * subclass overrides only the events it needs. Null arguments pass through the casts unchanged,
 * but any other non-WebView view throws ClassCastException before the hook runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewListenerAdapter implements EventListener {
    @Override
    public void onShow(JSONObject arguments, Object view, Object activity) {
        // Each on* callback goes to the WebView hook with the matching event name, passing
        // arguments and any extra data untouched.
        showWebView(arguments, (WebView) view, (Activity) activity);
    }

    @Override
    public void onShowWithData(JSONObject arguments, Object view, Object data, Object activity) {
        showWebViewWithData(arguments, (WebView) view, data, (Activity) activity);
    }

    @Override
    public void onHide(JSONObject arguments, Object view, Object activity) {
        hideWebView(arguments, (WebView) view, (Activity) activity);
    }

    @Override
    public void onDestroy(JSONObject arguments, Object view, Object activity) {
        destroyWebView(arguments, (WebView) view, (Activity) activity);
    }

    @Override
    public void onResume(JSONObject arguments, Object view, Object activity) {
        resumeWebView(arguments, (WebView) view, (Activity) activity);
    }

    @Override
    public void onResumeWithData(JSONObject arguments, Object view, Object data, Object activity) {
        resumeWebViewWithData(arguments, (WebView) view, data, (Activity) activity);
    }

    @Override
    public void onPause(JSONObject arguments, Object view, Object activity) {
        pauseWebView(arguments, (WebView) view, (Activity) activity);
    }

    @Override
    public void onPauseWithData(JSONObject arguments, Object view, Object data, Object activity) {
        pauseWebViewWithData(arguments, (WebView) view, data, (Activity) activity);
    }

    /**
     * Default no-op, like every other hook in this class.
     */
    public void pauseWebView(JSONObject arguments, WebView view, Activity activity) {
    }

    public void hideWebView(JSONObject arguments, WebView view, Activity activity) {

    }

    public void resumeWebViewWithData(JSONObject arguments, WebView view, Object data, Activity activity) {

    }

    public void showWebViewWithData(JSONObject arguments, WebView view, Object data, Activity activity) {

    }

    public void resumeWebView(JSONObject arguments, WebView view, Activity activity) {

    }

    public void destroyWebView(JSONObject arguments, WebView view, Activity activity) {

    }

    public void pauseWebViewWithData(JSONObject arguments, WebView view, Object data, Activity activity) {

    }

    public void showWebView(JSONObject arguments, WebView view, Activity activity) {

    }
}
