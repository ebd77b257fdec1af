/*
 * Routes ad lifecycle events from the SDK to the app's listener, to registered data processors and
 * to the report builder. Displayed and closed events go straight to the ISAdQualityAdListener on
 * the caller's thread. The other notify methods post to the Handler, where processors may enrich
 * the data before reporting. sendReport drops repeats by key and applies config-driven sampling
 * before sending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    // source table for decodeString
    private static char[] decodeTable = {};
    // shift subtracted from every char in decodeStringWithKey
    private static int decodeShift = 155;
    /**
     * Processors that may add fields to each event's data before it is reported.
     */
    private Set<AdDataProcessor> listeners = new HashSet<>();
    /**
     * Keys of reports already sent, used by sendReport to skip duplicates; also used as its lock.
     */
    private Set<String> sentKeys = new HashSet<>();
    private AdReportBuilder reporter;
    private ISAdQualityAdListener adListener;
    private Handler handler;

    public AdEventDispatcher(Handler handler, AdReportBuilder adReportBuilder) {

        this.reporter = adReportBuilder;
        this.handler = handler;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    public final void notifyAdDisplayed(JSONObject data) {
        int adType = data.optInt(JsonKeys.AD_TYPE);
        // Without a listener the event is silently dropped; no queuing happens.
        if (adListener != null) {
            adListener.adDisplayed(data.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(adType));
        }
    }

    public final void notifyAdClosed(JSONObject data) {
        if (adListener != null) {
            adListener.adClosed(data.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(data.optInt(JsonKeys.AD_TYPE)));
        }
    }

    public final void notifyAdReady(JSONObject data) {
        // These notify methods differ only in the record type string; all of them reach
        // deliverEvent on the handler's thread.
        dispatchOnHandler(decodeString("", false, new int[]{}).intern(), data);
    }

    public final void notifyAdFailed(JSONObject data) {
        dispatchOnHandler(decodeString("", true, new int[]{}).intern(), data);
    }

    public final void notifyAdStarted(JSONObject data) {
        dispatchOnHandler(decodeStringWithKey((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, "", true, TextUtils.indexOf("", '0') + 10, 260 - Color.red(0)).intern(), data);
    }

    public final void notifyAdRewarded(JSONObject data) {
        dispatchOnHandler(decodeStringWithKey(11 + TextUtils.lastIndexOf("", '0', 0, 0), "", false, 8 + ImageFormat.getBitsPerPixel(0), 259 + Color.green(0)).intern(), data);
    }

    public final void notifyAdExpired(JSONObject data) {
        dispatchOnHandler(decodeString("", false, new int[]{}).intern(), data);
    }

    public final void notifyAdClicked(JSONObject data) {
        dispatchOnHandler(decodeString("", true, new int[]{}).intern(), data);
    }

    public final void notifyAdLoadFailed(JSONObject data) {
        dispatchOnHandler(decodeString("", true, new int[]{}).intern(), data);
    }

    public final void dispatchOnHandler(String recordType, JSONObject data) {
        // Posting keeps processing and reporting off the calling thread and ordered by the
        // handler's queue.
        handler.post(new BackgroundTask() {
            @Override
            public final void execute() {
                deliverEvent(recordType, data);
            }
        });
    }

    private void deliverEvent(String recordType, JSONObject data) {
        // Processors run first, so anything they merge into data is included in the report.
        notifyListeners(recordType, data);
        // move the ad id and params out of the event data
        JSONObject indexData = new JSONObject();
        try {
            // remove both takes the values out of the event body and returns them, so each one
            // appears only in indexData.
            indexData.put(JsonKeys.AD_ID, data.remove(JsonKeys.AD_ID));
            indexData.put(JsonKeys.PARAMS, data.remove(JsonKeys.PARAMS));
        } catch (JSONException ignored) {
        }
        reporter.report(recordType, data, indexData);
    }

    public final void reportEvent(final String type, final String originIDsKey, final String prefix, final String message) {
        sendReport(type, originIDsKey, prefix, message, null, false);
    }

    public final void sendReport(final String type, final String originIDsKey, final String prefix, final String adType, final JSONObject extraData, final boolean alwaysSend) {
        synchronized (sentKeys) {
            // The key joins prefix and originIDsKey around a fixed separator, so the same pair is
            // deduplicated across calls.
            String key = prefix + decodeString("", false, new int[]{}).intern() + originIDsKey;
            // A repeat is skipped unless the caller passes alwaysSend or the config's isAlwaysSend
            // is on.
            if (!alwaysSend && sentKeys.contains(key) && !AdConfigManager.getInstance().isAlwaysSend()) {
                return;
            }
            // The key is stored before sampling, so a report dropped by sampling still counts as
            // sent.
            sentKeys.add(key);
        }

        // Math.random() is below 1.0, so a rate of 100 always sends. With rate 25, a draw of 0.3
        // gives 30 and the report is logged instead of sent.
        if ((Math.random() * 100.0) < getSamplingRate()) {
            JSONObject record = AdReportBuilder.build(type, originIDsKey, prefix, adType, extraData);
            notifyListeners(decodeString(null, true, new int[]{}).intern(), record);
            reporter.send(decodeString(null, true, new int[]{}).intern(), record);
        } else {
            Logger.log(decodeString("", false, new int[]{}).intern(), decodeStringWithKey(49 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", false, 20 - (ViewConfiguration.getWindowTouchSlop() >> 8), 250 + View.MeasureSpec.getMode(0)).intern(), true);
        }
    }

    private void notifyListeners(String recordType, JSONObject data) {
        // Iterating a copy lets addListener run during processing without disturbing this loop.
        for (AdDataProcessor listener : new HashSet<>(listeners)) {
            JSONObject processed = listener.process(recordType, data);
            // A processor returning null contributes nothing.
            if (processed != null) {
                JsonUtils.mergeJson(data, processed);
            }
        }
    }

    public final void addListener(AdDataProcessor listener) {
        listeners.add(listener);
    }

    private static double getSamplingRate() {
        // With sampling disabled the rate is 100, so every report passes.
        return AdConfigManager.getInstance().isSamplingEnabled() ? AdConfigManager.getInstance().getRate() : 100.0;
    }

    /**
     * iArr gives the start offset in decodeTable, the length, a value to subtract and a rotation.
     * The optional byte flags rebuild each character as twice its table value, plus the flag bit,
     * minus the previous result. Rotation, reversal and subtraction then follow in that order.
     */
    private static String decodeString(String str, boolean z, int[] iArr) {
        try {
            String str2;
            byte[] bytes = str != null ? str.getBytes("") : null;
            synchronized (BytesState.LOCK) {
                int i = iArr[0];
                char[] cArr = new char[iArr[1]];
                System.arraycopy(decodeTable, i, cArr, 0, iArr[1]);
                if (bytes != null) {
                    char[] cArr2 = new char[iArr[1]];

                    BytesState.arg = 0;
                    char c = 0;
                    while (BytesState.arg < iArr[1]) {
                        if (bytes[BytesState.arg] == 1) {
                            cArr2[BytesState.arg] = (char) (((cArr[BytesState.arg] << 1) + 1) - c);
                        } else {
                            cArr2[BytesState.arg] = (char) ((cArr[BytesState.arg] << 1) - c);
                        }
                        c = cArr2[BytesState.arg];
                        BytesState.arg++;
                    }
                    cArr = cArr2;
                }
                if (iArr[3] > 0) {
                    char[] cArr3 = new char[iArr[1]];
                    System.arraycopy(cArr, 0, cArr3, 0, iArr[1]);
                    // These two copies rotate left by iArr[3]. For example, length 5 and rotation
                    // 2 turn abcde into cdeab.
                    System.arraycopy(cArr3, 0, cArr, iArr[1] - iArr[3], iArr[3]);
                    System.arraycopy(cArr3, iArr[3], cArr, 0, iArr[1] - iArr[3]);
                }
                if (z) {
                    char[] cArr4 = new char[iArr[1]];

                    BytesState.arg = 0;
                    while (BytesState.arg < iArr[1]) {
                        cArr4[BytesState.arg] = cArr[(iArr[1] - BytesState.arg) - 1];
                        BytesState.arg++;
                    }
                    cArr = cArr4;
                }
                if (iArr[2] > 0) {

                    BytesState.arg = 0;
                    while (BytesState.arg < iArr[1]) {
                        cArr[BytesState.arg] = (char) (cArr[BytesState.arg] - iArr[2]);
                        BytesState.arg++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable throwable) {
            // The throw keyword satisfies the compiler's return path, while sneakyThrow actually
            // raises the original throwable unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each character is shifted by charShift minus decodeShift, then rotated left, then optionally
     * reversed. The order is the reverse of decodeString, so abcde with rotation 2 and reverse
     * gives cdeab and then baedc.
     */
    private static String decodeStringWithKey(int length, String str, boolean reverse, int rotation, int charShift) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The working index and character live in static CharDecodeState fields, so concurrent
        // calls must hold its lock.
        synchronized (CharDecodeState.LOCK) {
            char[] decoded = new char[length];
            CharDecodeState.arg = 0;
            while (CharDecodeState.arg < length) {
                CharDecodeState.c = charArray[CharDecodeState.arg];
                decoded[CharDecodeState.arg] = (char) (CharDecodeState.c + charShift);
                decoded[CharDecodeState.arg] = (char) (decoded[CharDecodeState.arg] - decodeShift);
                CharDecodeState.arg++;
            }
            if (rotation > 0) {
                CharDecodeState.arg4 = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharDecodeState.arg4, CharDecodeState.arg4);
                System.arraycopy(copy, CharDecodeState.arg4, decoded, 0, length - CharDecodeState.arg4);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharDecodeState.arg = 0;
                while (CharDecodeState.arg < length) {
                    reversed[CharDecodeState.arg] = decoded[(length - CharDecodeState.arg) - 1];
                    CharDecodeState.arg++;
                }
                decoded = reversed;
            }
            str = new String(decoded);
        }
        return str;
    }

    // rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
