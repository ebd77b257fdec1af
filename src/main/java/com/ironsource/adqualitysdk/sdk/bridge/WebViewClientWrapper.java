/*
 * Wraps two WebViewClient instances and hands each WebView callback first to the primary client,
 * catching and reporting anything it throws through ErrorReporter. The call then goes on to the
 * fallback client or, if there is none, to the base WebViewClient behavior. For most callbacks the
 * return value comes from the fallback or the base class; only the URL-override paths let the
 * primary client's answer decide, and there a nested wrapper in the fallback slot is told as well.
 * invoke exposes the two clients by method name. Two static helpers build the strings used as
 * report tags and method names, each holding its own lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

public class WebViewClientWrapper extends WebViewClient implements Invocable, ScriptBridge {

    /**
     * Stores both references without checks. A null primary makes each callback throw inside its
     * try block, where the error is reported, while each method handles a null fallback itself.
     */
    public WebViewClientWrapper(WebViewClient fallbackClient, WebViewClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    /**
     * Final, so subclasses cannot change which client invoke returns for the index 0 name.
     */
    @Override
    public final WebViewClient getFallbackClient() {
        return fallbackClient;
    }

    /**
     * Typed as Object and called only from invoke, which returns it as a plain object.
     */
    private Object getPrimaryClient() {
        return primaryClient;
    }

    /**
     * True only for a WebViewClient subclass, such as an app's anonymous client or a nested
     * WebViewClientWrapper. A plain new WebViewClient() adds nothing beyond base behavior, so the
     * String overload goes straight to super instead of asking it.
     */
    private boolean hasCustomFallback() {
        return fallbackClient != null && !fallbackClient.getClass().equals(WebViewClient.class);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Passes isFallback as false, so at this outer level only the primary client's answer can
        // force a true result.
        return handleUrlLoading(view, url, false);
    }


    // The primary client decides first; when it handles the URL, a nested wrapper is notified as well.
    private boolean handleUrlLoading(WebView view, String url, boolean isFallback){
        try {
            // With isFallback true, this wrapper sits in another wrapper's fallback slot and
            // returns true whatever its primary says, though it still calls the primary so that
            // client sees the URL. For example, an outer primary that returns true calls
            // inner.handleUrlLoading(..., true); the inner wrapper calls its own primary, recurses
            // into any further nesting and returns true. The nested return value is ignored
            // because the outer wrapper has already chosen true.
            if (primaryClient.shouldOverrideUrlLoading(view, url) || isFallback){
                if (fallbackClient instanceof WebViewClientWrapper){
                    ((WebViewClientWrapper) fallbackClient).handleUrlLoading(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            // A throwing primary is reported and treated as not handling the URL, so control falls
            // through to the fallback check.
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 11969 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }

        // Only a subclass fallback is asked. If it throws, the error is reported and the base
        // result is used instead.
        if (hasCustomFallback()) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", View.resolveSize(0, 0) + 2003).intern(), e, false);
            }
        }

        // Reached when the primary declined or failed and no subclass fallback gave an answer.
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleRequestLoading(view, request, false);
    }

    /**
     * Mirrors handleUrlLoading for the WebResourceRequest overload, with the same nested-wrapper
     * propagation when the primary returns true.
     */
    private boolean handleRequestLoading(WebView view, WebResourceRequest request, boolean isFallback) {
        try {
            if (primaryClient.shouldOverrideUrlLoading(view, request) || isFallback) {
                if (fallbackClient instanceof WebViewClientWrapper){
                    ((WebViewClientWrapper) fallbackClient).handleRequestLoading(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", false, new int[]{}).intern(), e, false);
        }

        // Unlike the String overload, this checks only for non-null, so a plain WebViewClient
        // fallback is still asked here.
        if (fallbackClient != null) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", View.MeasureSpec.getSize(0) + 2699).intern(), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // The primary is called first and inside a try block, so a failure there cannot stop
            // the fallback or base call that follows.
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString(null, true, new int[]{}).intern(), e, false);
        }

        // The fallback is called outside any try block, so an exception it throws reaches the
        // WebView caller. Only the primary client is shielded, and later callbacks follow the same
        // pattern.
        if (fallbackClient != null) {
            fallbackClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            primaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 35327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);
        }

        // Exactly one of the fallback or the base implementation runs, never both; a present
        // fallback takes the base class's place.
        if (fallbackClient != null) {
            fallbackClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {

        try {
            primaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString(null, true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The response the primary returns is discarded, so the primary sees each request but
            // cannot replace it; only the fallback or the base class can supply the
            // WebResourceResponse.
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient == null) {
            return super.shouldInterceptRequest(view, url);
        }
        return fallbackClient.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As in the String overload, the primary's response is dropped and the result comes
            // from the fallback or the base class.
            primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient == null) {
            return super.shouldInterceptRequest(view, request);
        }
        return fallbackClient.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            // Both Message objects go first to the primary and then to the fallback or the base,
            // so each receiver sees the same cancel and continue messages.
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 63196 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // The older int-code error callback. The newer overload taking WebResourceRequest and
            // WebResourceError is handled separately further down.
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 42667 - View.combineMeasuredStates(0, 0)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 39847 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onFormResubmission(view, dontResend, resend);
        } else {
            fallbackClient.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", false, new int[]{}).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        } else {
            fallbackClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The same SslErrorHandler goes to the primary and then to the fallback. With no
            // fallback, the base implementation decides what is done with the handler.
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedSslError(view, handler, error);
        } else {
            fallbackClient.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // The ClientCertRequest is passed unchanged to the primary and then to the fallback or
            // the base.
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString("", true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedClientCertRequest(view, request);
        } else {
            fallbackClient.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            // The HttpAuthHandler, host and realm reach the primary before the fallback, and a
            // primary failure is only reported.
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 18517 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent keyEvent) {
        try {
            // The primary's boolean is discarded. Whether the key event is overridden depends only
            // on the fallback or on the base class.
            primaryClient.shouldOverrideKeyEvent(view, keyEvent);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 3433 - Color.alpha(0)).intern(), e, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.shouldOverrideKeyEvent(view, keyEvent);
        } else {
            return super.shouldOverrideKeyEvent(view, keyEvent);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            // Unhandled key events are only observed by the primary; delivery then goes on as with
            // other void callbacks.
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 50261 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            // Both scale values are passed through unchanged, in the same primary-then-fallback
            // order.
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 44650 - MotionEvent.axisFromString("")).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", View.MeasureSpec.getMode(0) + 28909).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            // The primary is notified when the page becomes visible, then the same call goes to
            // the fallback or to the base class.
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptString(null, true, new int[]{}).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            // The newer per-request error callback, shown after the int-code overload, with the
            // same primary-then-fallback order.
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", 42668 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // HTTP error responses reach the primary for observation. The errorResponse object is
            // then passed on unchanged.
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57923).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            // The primary's boolean is discarded, so it cannot tell the WebView whether the
            // render-process loss was handled.
            primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", true, new int[]{}).intern(), decryptKeyed("", (android.os.Process.myPid() >> 22) + 34313).intern(), e, false);
        }


        // With no fallback this returns true without calling super, reporting the loss as handled.
        // Otherwise the fallback's answer is returned.
        return fallbackClient == null || fallbackClient.onRenderProcessGone(view, detail);
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
        // -1 means no match, so the second switch falls to its default and returns null.
        int index = -1;
        switch (methodName.hashCode()) {
            case 368095040:
                if (methodName.equals(decryptKeyed("", Color.green(0) + 64919).intern())) {
                    index = 1;
                }
                break;
            case 381550901:
                if (methodName.equals(decryptKeyed("", 37950 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return getFallbackClient();
            case 1:
                return getPrimaryClient();
            default:
                return null;
        }
    }

    /**
     * Assigned only in the constructor in the code shown. It may be null, and each callback checks
     * for that before forwarding.
     */
    private WebViewClient fallbackClient;
    /**
     * Dereferenced by every callback inside a try block, so a null value is reported rather than
     * thrown.
     */
    private WebViewClient primaryClient;

    // Decodes an obfuscated string constant from the shared character table.
    private static String decryptString(String input, boolean reverse, int[] params) {
        try {
            byte[] dataBytes = input != null ? input.getBytes("") : null;
            String unScrambled;
            // The loop counter lives in static BytesState.index, so the lock keeps concurrent
            // callers from advancing each other's position.
            synchronized (BytesState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int keyLocation = params[3];
                char[] copy = new char[length];
                // The slice is copied, so later steps that work in place never change dataTable
                // itself.
                System.arraycopy(dataTable, offset, copy, 0, length);
                char[] offsetData;
                // Each output char is twice the table char, plus one when the matching input byte
                // is 1, minus the previous output char. For example, table chars 5 and 7 with
                // bytes 1 and 0 give 11 - 0 = 11, then 14 - 11 = 3.
                if (dataBytes != null) {
                    offsetData = new char[length];
                    BytesState.index = 0;
                    char dataCorrect = 0;
                    while (BytesState.index < length) {
                        if (dataBytes[BytesState.index] == 1) {
                            offsetData[BytesState.index] = (char) (((copy[BytesState.index] << 1) + 1) - dataCorrect);
                        } else {
                            offsetData[BytesState.index] = (char) ((copy[BytesState.index] << 1) - dataCorrect);
                        }
                        dataCorrect = offsetData[BytesState.index];
                        BytesState.index += 1;
                    }
                } else {
                    offsetData = copy;
                }
                char[] keyData = offsetData;
                // Rotates left by keyLocation within the array. With length 5 and keyLocation 2,
                // abcde becomes cdeab, because the first two chars move to the end.
                if (keyLocation > 0) {
                    char[] unrotated = new char[length];
                    System.arraycopy(keyData, 0, unrotated, 0, length);
                    System.arraycopy(unrotated, 0, keyData, length - keyLocation, keyLocation);
                    System.arraycopy(unrotated, keyLocation, keyData, 0, length - keyLocation);
                }
                char[] ordered;
                // When reverse is set, char i of the result is keyData[length - 1 - i]; otherwise
                // the array is used in place.
                if (reverse) {
                    ordered = new char[length];
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        ordered[BytesState.index] = keyData[(length - BytesState.index) - 1];
                        BytesState.index += 1;
                    }
                } else {
                    ordered = keyData;
                }
                // Subtracts shift from every char, reading it again as params[2], which holds the
                // same value.
                if (shift > 0) {
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        ordered[BytesState.index] = (char) (ordered[BytesState.index] - params[2]);
                        BytesState.index += 1;
                    }
                }
                unScrambled = new String(ordered);
            }
            return unScrambled;
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown through sneakyThrow, so this method
            // declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string constant by XOR with the index-scaled key and the seed.
    private static String decryptKeyed(String data, int key) {
        String result;
        // key and index live in static CipherState fields, so the lock keeps concurrent calls from
        // mixing each other's key or position.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] chars = data != null ? data.toCharArray() : null;
            char[] newData = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                newData[CipherState.index] = (char) (chars[CipherState.index] ^ ((CipherState.key * CipherState.index) ^ seed));
                CipherState.index += 1;
            }
            result = new String(newData);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] dataTable = {};
    /**
     * Mixed into every decryptKeyed mask, so changing it changes every string that method builds.
     */
    private static long seed = -1277498639170589889L;
}
