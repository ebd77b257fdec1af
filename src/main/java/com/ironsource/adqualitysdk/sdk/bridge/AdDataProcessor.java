package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Sees each ad record before it is reported and may add to it. */
public interface AdDataProcessor {
    /** Returns JSON merged into the record's data, or null for no change. */
    JSONObject process(String recordType, JSONObject data);
}
