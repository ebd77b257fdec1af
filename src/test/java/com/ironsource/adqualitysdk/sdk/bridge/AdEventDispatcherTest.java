/*
 * Tests the two paths of AdEventDispatcher. The first is app-listener notifications, which the
 * first test checks without posting. The second is lifecycle records, which are posted to a
 * main-looper Handler, run through the added AdDataProcessors and handed to the AdReportBuilder.
 * Robolectric's main looper lets the second test assert that nothing is sent before the queue is
 * idled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventDispatcherTest {

    /** Job 1: the app's listener hears displayed and closed with the ad id and type. */
    @Test
    public void appListenerHearsDisplayedAndClosed() throws Exception {
        final List<String> heard = new ArrayList<>();
        // A null report builder is enough here, since only the listener path is exercised.
        AdEventDispatcher dispatcher = new AdEventDispatcher(new Handler(Looper.getMainLooper()), null);
        dispatcher.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                heard.add("displayed " + adId + " " + adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                heard.add("closed " + adId + " " + adType);
            }
        });
        dispatcher.notifyAdDisplayed(new JSONObject().put(JsonKeys.AD_ID, "ad-1").put(JsonKeys.AD_TYPE, 3));
        // 99 matches no ad type, so the listener receives UNKNOWN.
        dispatcher.notifyAdClosed(new JSONObject().put(JsonKeys.AD_ID, "ad-2").put(JsonKeys.AD_TYPE, 99));
        assertEquals(2, heard.size());
        assertEquals("displayed ad-1 " + ISAdQualityAdType.fromInt(3), heard.get(0));
        assertEquals("closed ad-2 UNKNOWN", heard.get(1));
    }

    /** Job 2: a lifecycle record goes through the processors to the report with its ad id and params. */
    @Test
    public void lifecycleRecordIsProcessedAndReported() throws Exception {
        final List<Object[]> sent = new ArrayList<>();
        // Overrides send to capture each record type and JSON instead of passing them on.
        AdReportBuilder reporter = new AdReportBuilder(RuntimeEnvironment.getApplication()) {
            @Override
            public void send(String recordType, JSONObject json) {
                sent.add(new Object[]{recordType, json});
            }
        };
        AdEventDispatcher dispatcher = new AdEventDispatcher(new Handler(Looper.getMainLooper()), reporter);
        // This processor returns null, yet the record is still reported with the second
        // processor's output, so a null result adds nothing.
        dispatcher.addListener(new AdDataProcessor() {
            @Override
            public JSONObject process(String recordType, JSONObject data) {
                return null;
            }
        });
        dispatcher.addListener(new AdDataProcessor() {
            @Override
            public JSONObject process(String recordType, JSONObject data) {
                try {
                    return new JSONObject().put("seenAs", recordType);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        JSONObject params = new JSONObject().put("network", "n1");
        dispatcher.dispatchOnHandler("loaded", new JSONObject().put(JsonKeys.AD_ID, "ad-7")
                .put(JsonKeys.PARAMS, params).put("size", 5));
        // Still zero: dispatchOnHandler only queues the work, which runs when the main looper is
        // idled.
        assertEquals(0, sent.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals("loaded", sent.get(0)[0]);
        JSONObject record = (JSONObject) sent.get(0)[1];
        assertEquals("ad-7", record.getString(JsonKeys.AD_ID));
        assertEquals("n1", record.getJSONObject(JsonKeys.PARAMS).getString("network"));
        // Worked trace: the input with AD_ID ad-7, PARAMS {network: n1} and size 5 becomes a
        // record with AD_ID ad-7 at top level and PARAMS kept whole. Under the data key it holds
        // size 5 plus seenAs loaded from the processor, and no AD_ID.
        JSONObject data = record.getJSONObject(JsonKeys.data);
        assertEquals(5, data.getInt("size"));
        assertEquals("loaded", data.getString("seenAs"));
        assertFalse(data.has(JsonKeys.AD_ID));
    }
}
