package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds report records and sends them to the report endpoint. */
public class AdReportBuilder {
    /** The System property read for the endpoint when none was set. */
    public static final String ENDPOINT_PROPERTY = "sdk.report.endpoint";
    private static final String TAG = AdReportBuilder.class.getSimpleName();
    private static final String KEY_TYPE = "type";
    private static final String KEY_ORIGIN = "origin";
    private static final String KEY_PREFIX = "prefix";
    private static volatile String endpoint;
    private final Context context;
    private final TimingTracker timingTracker;
    private MessageSender sender;

    public AdReportBuilder(Context context) {
        this.context = context;
        this.timingTracker = new TimingTracker(android.os.Process.myPid());
    }

    /** Sets the URL records are sent to; null falls back to the System property. */
    public static void setEndpoint(String url) {
        endpoint = url;
    }

    /** The URL records are sent to. */
    public static String getEndpoint() {
        String url = endpoint;
        return url != null ? url : System.getProperty(ENDPOINT_PROPERTY);
    }

    /** Builds a one-off record of the given type, origin, prefix and ad type over the extra data. */
    public static JSONObject build(String type, String originKey, String prefix, String adType, JSONObject extra) {
        JSONObject json = JsonUtils.cloneJson(extra);
        try {
            json.put(KEY_TYPE, type);
            json.put(KEY_ORIGIN, originKey);
            json.put(KEY_PREFIX, prefix);
            json.put(JsonKeys.AD_TYPE, adType);
        } catch (JSONException e) {
            Logger.log(TAG, e.getLocalizedMessage(), e);
        }
        return json;
    }

    /** Reports an ad lifecycle record: its index fields (ad id, params) with the data under it. */
    public void report(String recordType, JSONObject data, JSONObject index) {
        JSONObject record = JsonUtils.cloneJson(index);
        try {
            record.put(JsonKeys.data, data);
        } catch (JSONException e) {
            Logger.log(TAG, e.getLocalizedMessage(), e);
        }
        send(recordType, record);
    }

    /** Stamps the record's times and sends it, with its type, to the endpoint. */
    public void send(String recordType, JSONObject json) {
        timingTracker.putTimings(json);
        JSONObject message = new JSONObject();
        try {
            message.put(JsonKeys.event, recordType);
            message.put(JsonKeys.data, json);
        } catch (JSONException e) {
            Logger.log(TAG, e.getLocalizedMessage(), e);
        }
        getSender().send(getEndpoint(), message, new ResponseCallback() {
            @Override
            public void onResult(HttpResponse response, String error) {
                if (response == null) {
                    Logger.log(TAG, error, true);
                }
            }
        });
    }

    /** The sender, created on first use. */
    synchronized MessageSender getSender() {
        if (sender == null) {
            sender = new MessageSender(context);
        }
        return sender;
    }
}
