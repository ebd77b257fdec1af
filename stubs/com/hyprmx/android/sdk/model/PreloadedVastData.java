// Stand-in for the HyprMX ad SDK: only what the bridge uses; it shows no ads.
package com.hyprmx.android.sdk.model;

import org.json.JSONObject;

/** Preloaded VAST data. */
public class PreloadedVastData {
    private JSONObject parameters;

    /** The VAST parameters. */
    public JSONObject getParameters() {
        return parameters;
    }
}
