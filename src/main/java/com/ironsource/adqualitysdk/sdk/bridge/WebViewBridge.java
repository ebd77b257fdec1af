package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for injected WebView message handlers.
 */
public abstract class WebViewBridge<T> extends BaseMessageHandler implements View.OnLayoutChangeListener {
    // Counters driving the control-flow guards; the guarded traps only fire if their parity breaks
    static int guardSeed = 0;
    static int guardIndex = 1;
    private Map<WebView, WebBridge> sessions = new WeakHashMap();
    private WebBridge session;
    private boolean injectEnabled;
    private boolean verbose;
    private List<WebViewEventListener> callbacks = new ArrayList<>();
    private PageTracker tracker;
    boolean secureMode;
    List<String> allowedPrefixes;
    private static char decodeKeyA = '\ua96c';
    private static char decodeKeyC = '\u6125';
    private static char decodeKeyD = '\u5e12';
    private static char decodeKeyB = '\u3b59';
    private String bridgeName;

    @Override
    public final void onHide(JSONObject data, Object webView, Object meta) {
        int guard = guardSeed + 85;
        guardIndex = guard % 128;
        cleanMessage(data, (WebView) webView, (T) meta);
        guard = guardSeed + 27;
        guardIndex = guard % 128;
    }

    @Override
    public final void onPause(JSONObject data, Object webView, Object meta) {
        int guard = guardSeed + 117;
        guardIndex = guard % 128;
        populateMessage(data, (WebView) webView, (T) meta);
        guard = guardSeed + 101;
        guardIndex = guard % 128;
    }

    final void setup(String bridgeName, List<String> trustedPrefixes, boolean injectEagerly, boolean verbose, boolean allowSecure, boolean trackViews) {
        this.injectEnabled = injectEagerly;
        this.verbose = verbose;
        this.tracker = new PageTracker(bridgeName, trackViews);
        this.secureMode = allowSecure;
        this.allowedPrefixes = trustedPrefixes;
        int guard = guardIndex + 81;
        guardSeed = guard % 128;
    }

    public final void clearSessions() {
        int guard = guardSeed + 25;
        guardIndex = guard % 128;
        Iterator<WebView> iterator = this.sessions.keySet().iterator();
        while (iterator.hasNext()) {
            guard = guardIndex + 121;
            guardSeed = guard % 128;
            WebView webView = iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebBridge webBridge = sessions.get(webView);
            Iterator<WebViewEventListener> listenerIterator = callbacks.iterator();
            guard = guardSeed + 71;
            guardIndex = guard % 128;
            while (listenerIterator.hasNext()) {
                webBridge.removeListener(listenerIterator.next());
            }
        }
        callbacks.clear();
        this.session = null;
        this.sessions.clear();
    }

    public final WebView getWebView() {

        WebBridge webBridge = this.session;

        if ((webBridge != null) ? false : true) {
            int guard = guardSeed + 59;
            guardIndex = guard % 128;
            return null;
        }

        int guard = guardSeed + 95;
        guardIndex = guard % 128;
        return webBridge.getWebView();
    }

    final ScriptBridge getSessionState() {
        int guard = guardSeed + 13;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (this.session != null)
            return this.session.getScriptBridge();
        guard = guardSeed + 43;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    public final void attachWebView(WebView targetView) {
        int guard = guardIndex;
        guardSeed = (guard + 67) % 128;

        boolean bridgePresent = targetView != null;
        if (bridgePresent) {
            guard += 23;
            guardSeed = guard % 128;
        } else return;

        if (this.sessions.containsKey(targetView)) return;

        WebBridge bridge = WebBridge.create(targetView,
                decodeStringA(
                        "",
                        KeyEvent.getDeadChar(0, 0) + 9
                ).intern(),
                this.verbose);
        if (this.session == null) {
            this.session = bridge;
        }
        this.sessions.put(targetView, bridge);
        WebViewEventListener callback = createCallback();
        this.callbacks.add(callback);
        bridge.setListener(callback);
        injectBridge(targetView);
        targetView.addOnLayoutChangeListener(this);
    }

    /**
     * Re-injects the bridge into a tracked WebView whenever its layout changes.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int guard = guardIndex + 53;
        guardSeed = guard % 128;
        try {
            if (guard % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (this.sessions.containsKey(webView)) {
                    injectBridge(webView);
                    guard = guardSeed + 43;
                    guardIndex = guard % 128;
                }
            }
        } catch (Throwable e) {
            String tag = decodeStringA(
                    "",
                    16 - View.resolveSize(0, 0)
            ).intern();
            long elapsed = SystemClock.uptimeMillis();
            String message = decodeStringA(
                    "",
                    24 - (elapsed < 0 ? -1 : (elapsed == 0 ? 0 : 1))
            ).intern();
            ErrorReporter.report(tag, message, e, false);
        }
    }

    public final void attachWebViews(List<WebView> targetViews) {
        int guard = guardIndex + 29;
        guardSeed = guard % 128;
        if (!(targetViews != null ? false : true)) {
            guard = guardSeed + 111;
            guardIndex = guard % 128;
            Iterator<WebView> iterator = targetViews.iterator();
            while (iterator.hasNext()) {
                attachWebView(iterator.next());
                guard = guardSeed + 13;
                guardIndex = guard % 128;
            }
        }
    }

    private WebViewEventListener createCallback() {
        WebViewEventListener listener = new WebViewEventListener() {
            private static int guardSeed = 0;
            private static int guardIndex = 1;
            private static long keyLong = 1442708777328475616L;
            private static int[] keyWords = {};

            @Override
            public final void onPageReady(WebView webView) {
                int guard = guardIndex + 109;
                guardSeed = guard % 128;

                if ((guard % 2 != 0 ? 0 : 1) == 1) {
                    WebViewBridge.this.injectBridge(webView);
                } else {
                    WebViewBridge.this.injectBridge(webView);
                    int trap = 63 / 0;
                }
                guard = guardSeed + 95;
                guardIndex = guard % 128;
            }

            @Override
            public final void onCommand(WebView webView, String url, String commandText) {

                int queryStart = commandText.indexOf('?');

                String command = queryStart < 0 ? commandText : commandText.substring(0, queryStart);
                String data = queryStart < 0 ? "" : commandText.substring(queryStart + 1);

                if (command.equals(
                        decodeString(
                                "",
                                android.os.Process.myTid() >> 22
                        ).intern()
                )) {
                    int guard = guardIndex + 31;
                    guardSeed = guard % 128;
                    WebViewBridge.this.injectBridge(webView);
                    return;
                }

                if (command.equals(
                        decodeString(
                                "",
                                ViewConfiguration.getMaximumFlingVelocity() >> 16
                        ).intern()
                )) {
                    int guard = guardSeed + 43;
                    guardIndex = guard % 128;
                    if (guard % 2 == 0) {
                        WebViewBridge.this.populateMessage(parseParams(data), webView, WebViewBridge.this.buildParams(webView));
                        ((Object) null).hashCode();
                        return;
                    }
                    WebViewBridge.this.populateMessage(parseParams(data), webView, WebViewBridge.this.buildParams(webView));
                    return;
                }

                if (command.equals(
                        decodeWords(
                                new int[]{},
                                6 - (ViewConfiguration.getFadingEdgeLength() >> 16)
                        ).intern())) {
                    WebViewBridge.this.onShowWithData(
                            parseParams(data),
                            webView,
                            WebViewBridge.this.getSessionState(),
                            WebViewBridge.this.buildParams(webView)
                    );
                    return;
                }

                switch (command.equals(
                        decodeWords(
                                new int[]{},
                                6 - (ViewConfiguration.getKeyRepeatDelay() >> 16)
                        ).intern()) ? 1 : 0) {
                    case 1:
                        JSONObject msg = parseParams(data);
                        msg.remove(JsonKeys.data);
                        WebViewBridge.this.onShow(msg, webView, WebViewBridge.this.buildParams(webView));
                        return;
                    case 0:
                }

                switch (command.equals(
                        decodeString(
                                "",
                                ExpandableListView.getPackedPositionType(0L)
                        ).intern()) ? 33 : 64) {
                    case 33:
                        int guard = guardSeed + 25;
                        guardIndex = guard % 128;
                        JSONObject jsonError = parseParams(data);
                        float minVolume = AudioTrack.getMinVolume();
                        ErrorReporter.reportDetails(
                                jsonError.optString(
                                        decodeWords(
                                                new int[]{-1860106304, -1766424526},
                                                3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                        ).intern()),
                                jsonError.optString(
                                        decodeWords(
                                                new int[]{},
                                                5 - (ExpandableListView.getPackedPositionGroup(0L))
                                        ).intern()),
                                jsonError.optString(
                                        decodeWords(
                                                new int[]{},
                                                6 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                        ).intern()),
                                jsonError.optString(
                                        decodeWords(
                                                new int[]{},
                                                5 + (ExpandableListView.getPackedPositionGroup(0L))
                                        ).intern()));
                    case 64:
                    default:
                }
            }

            @Override
            public final void onScriptEvent(WebView webView, String message) {
                try {
                    JSONObject content = new JSONObject();
                    content.put(JsonKeys.script, message);
                    content.put(JsonKeys.method, JsonKeys.methodName);
                    JSONObject wrapper = new JSONObject();
                    wrapper.put(JsonKeys.message, content);
                    WebViewBridge.this.onPauseWithData(wrapper, webView, this, WebViewBridge.this.buildParams(webView));
                } catch (Exception ex) {
                    String label = decodeWords(
                            new int[]{},
                            15 - (ExpandableListView.getPackedPositionChild(0L))
                    ).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    ErrorReporter.report(
                            label,
                            decodeString(
                                    "",
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                            ).intern(),
                            ex, false);
                    return;
                }

                int guard = guardSeed + 111;
                guardIndex = guard % 128;
                if (guard % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }

            @Override
            public final void onLoad(WebView webView, String url, boolean isTopLevel) {
                int guard = guardIndex + 29;
                guardSeed = guard % 128;

                boolean securityAllowed = WebViewBridge.this.secureMode;
                if (guard % 2 != 0) {
                    int trap = 30 / 0;
                }
                if (!securityAllowed) return;

                if ((WebViewBridge.this.allowedPrefixes == null) != true) {
                    guard = guardSeed + 55;
                    guardIndex = guard % 128;
                    if (!(WebViewBridge.this.allowedPrefixes.isEmpty() ? true : false)) {
                        Iterator<String> iterator = WebViewBridge.this.allowedPrefixes.iterator();
                        while (iterator.hasNext()) {
                            if ((url.startsWith(iterator.next())) == true) {
                                guard = guardIndex + 59;
                                guardSeed = guard % 128;
                                this.notifyEvent(webView, url, isTopLevel);
                                return;
                            }
                        }
                        return;
                    }
                }
                this.notifyEvent(webView, url, isTopLevel);
            }

            private void notifyEvent(WebView view, String event, boolean isTopLevel) {

                JSONObject payload = new JSONObject();
                try {
                    payload.put(JsonKeys.event, event);
                    payload.put(JsonKeys.timestamp, decodeString(
                            "",
                            View.MeasureSpec.makeMeasureSpec(0, 0)
                    ).intern());
                    payload.put(JsonKeys.url, view.getOriginalUrl());
                    if ((isTopLevel != true ? true : false) != true) {
                        payload.put(JsonKeys.isMain, true);
                        int guard = guardSeed + 45;
                        guardIndex = guard % 128;
                    }
                } catch (JSONException ex) {
                    Logger.log(
                            decodeWords(
                                    new int[]{},
                                    16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            ).intern(),
                            decodeWords(
                                    new int[]{},
                                    27 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            ).intern() + ex.getLocalizedMessage());
                    WebViewBridge.this.onResumeWithData(
                            payload,
                            view,
                            WebViewBridge.this.getSessionState(),
                            WebViewBridge.this.buildParams(view)
                    );
                    return;
                }
                int guard = guardSeed + 111;
                guardIndex = guard % 128;
                WebViewBridge.this.onResumeWithData(
                        payload,
                        view,
                        WebViewBridge.this.getSessionState(),
                        WebViewBridge.this.buildParams(view)
                );
            }

            // Decodes an obfuscated string constant
            private static String decodeString(String input, int code) {
                char[] buffer = (char[]) (input != null ? input.toCharArray() : input);
                synchronized (CipherState.lock) {
                    char[] output = CipherState.prepare(keyLong, buffer, code);
                    CipherState.index = 4;
                    while (CipherState.index < output.length) {
                        CipherState.step = CipherState.index - 4;
                        output[CipherState.index] = (char) (output[CipherState.index] ^ output[CipherState.index % 4] ^ ((long) CipherState.step * keyLong));
                        CipherState.index++;
                    }
                    return new String(output, 4, output.length - 4);
                }
            }

            // Decodes an obfuscated string constant stored as packed ints
            private static String decodeWords(int[] input, int code) {
                synchronized (XteaState.lock) {
                    char[] parts = new char[4];
                    char[] result = new char[(input.length << 1)];
                    int[] keyRef = keyWords.clone();
                    XteaState.index = 0;
                    while (XteaState.index < input.length) {
                        parts[0] = (char) (input[XteaState.index] >> 16);
                        parts[1] = (char) input[XteaState.index];
                        parts[2] = (char) (input[XteaState.index + 1] >> 16);
                        parts[3] = (char) input[XteaState.index + 1];
                        XteaState.left = (parts[0] << 16) + parts[1];
                        XteaState.right = (parts[2] << 16) + parts[3];
                        XteaState.expandKey(keyRef);
                        for (int i = 0; i < 16; i++) {
                            XteaState.left ^= keyRef[i];
                            XteaState.right ^= XteaState.round(XteaState.left);
                            int swap = XteaState.left;
                            XteaState.left = XteaState.right;
                            XteaState.right = swap;
                        }
                        int swap = XteaState.left;
                        XteaState.left = XteaState.right;
                        XteaState.right = swap;
                        XteaState.right ^= keyRef[16];
                        XteaState.left ^= keyRef[17];
                        int[] block = {XteaState.left, XteaState.right};
                        parts[0] = (char) (XteaState.left >>> 16);
                        parts[1] = (char) XteaState.left;
                        parts[2] = (char) (XteaState.right >>> 16);
                        parts[3] = (char) XteaState.right;
                        XteaState.expandKey(keyRef);
                        result[XteaState.index << 1] = parts[0];
                        result[(XteaState.index << 1) + 1] = parts[1];
                        result[(XteaState.index << 1) + 2] = parts[2];
                        result[(XteaState.index << 1) + 3] = parts[3];
                        XteaState.index += 2;
                    }
                    return new String(result, 0, code);
                }
            }
        };

        int guard = guardIndex + 25;
        guardSeed = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
        }
        return listener;
    }

    abstract T buildParams(WebView webView);

    private void injectBridge(WebView webView) {
        WebBridge bridge;

        int guard = guardIndex + 53;
        guardSeed = guard % 128;

        bridge = this.sessions.get(webView);
        boolean enableInject = this.injectEnabled;

        if (guard % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (!enableInject) return;

        guard = guardIndex + 89;
        guardSeed = guard % 128;

        if ((bridge.isReady()) == true) {
            if ((WebViewClients.isAttached(webView)) == false) {
                guard = guardSeed + 77;
                guardIndex = guard % 128;
                bridge.inject();
            }

            trackWebView(webView);
            guard = guardIndex + 125;
            guardSeed = guard % 128;
        }
    }

    private void trackWebView(WebView targetView) {
        int guard = guardSeed + 5;
        guardIndex = guard % 128;
        this.tracker.track(targetView);
        guard = guardIndex + 37;
        guardSeed = guard % 128;
    }

    private static JSONObject parseParams(String params) {
        int guard = guardIndex + 5;
        guardSeed = guard % 128;
        try {
            String decoded = URLDecoder.decode(params, decodeStringA(
                    "",
                    5 - Drawable.resolveOpacity(0, 0)
            ).intern());

            if (!(TextUtils.isEmpty(decoded) ? true : false)) {
                return new JSONObject(decoded);
            }
            guard = guardIndex + 3;
            guardSeed = guard % 128;
        } catch (Exception ex) {
            String tag = decodeStringA(
                    "",
                    16 - (TextUtils.indexOf("", "", 0, 0))
            ).intern();
            String message = decodeStringA(
                    "",
                    18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)
            ).intern();
            Logger.log(tag, message, ex);
        }
        return new JSONObject();
    }

    public final void setBridgeName(String name) {
        int guard = guardSeed + 113;
        guardIndex = guard % 128;
        this.bridgeName = name;
        if (guard % 2 == 0) {
            int trap = 76 / 0;
        }
    }

    @Override
    public final String getBridgeName(Object object) {
        int guard = guardIndex + 3;
        guardSeed = guard % 128;
        String name = this.bridgeName;
        if ((guard % 2 != 0 ? 10 : 38) != 38) {
            int trap = 35 / 0;
        }
        return name;
    }

    private static void putWindowAttached(JSONObject target, WebView webView) {
        boolean hasWebView = webView != null;
        if (hasWebView != true) {
            return;
        }
        try {
            boolean attached = true;
            if (webView.getWindowToken() == null) {
                attached = false;
            } else {
                int guard = guardSeed + 15;
                guardIndex = guard % 128;
            }
            target.put(JsonKeys.windowAttached, attached);
        } catch (JSONException ex) {
            // ignore
            return;
        }
        int guard = guardSeed + 15;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public final void populateMessage(JSONObject data, WebView webView, T meta) {
        int guard = guardSeed + 57;
        guardIndex = guard % 128;
        putWindowAttached(data, webView);
        super.onPause(data, webView, meta);
        if (guard % 2 == 0) {
            int trap = 19 / 0;
        }
        guard = guardIndex + 85;
        guardSeed = guard % 128;
        if (guard % 2 != 0) {
            int trap = 86 / 0;
        }
    }

    private void cleanMessage(JSONObject payload, WebView webView, T meta) {
        int guard = guardIndex + 37;
        guardSeed = guard % 128;
        payload.remove(JsonKeys.data);
        super.onHide(payload, webView, meta);
        if (guard % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeStringA(String input, int offset) {
        char[] chars = (char[])(input != null ? input.toCharArray() : input);
        synchronized (CipherState3.lock) {
            char[] buffer = new char[chars.length];
            CipherState3.i = 0;
            char[] data = new char[2];
            while (CipherState3.i < chars.length) {
                data[0] = chars[CipherState3.i];
                data[1] = chars[CipherState3.i + 1];
                int sum = 58224;
                int idx = 0;
                while (true) {
                    if (idx == 16) {
                        break;
                    }
                    data[1] -= (char) ((data[0] + sum) ^ ((data[0] << 4) + decodeKeyA) ^ ((data[0] >>> 5) + decodeKeyC));
                    data[0] -= (char) ((data[1] + sum) ^ ((data[1] << 4) + decodeKeyD) ^ ((data[1] >>> 5) + decodeKeyB));
                    sum -= 40503;
                    idx++;
                }
                buffer[CipherState3.i] = data[0];
                buffer[CipherState3.i + 1] = data[1];
                CipherState3.i += 2;
            }
            return new String(buffer, 0, offset);
        }
    }
}
