package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hears the lifecycle messages of an ad view: its arguments, the view, optional data and the Activity.
 */
public interface EventListener {
    void onShow(JSONObject arguments, Object view, Object activity);

    void onShowWithData(JSONObject arguments, Object view, Object data, Object activity);

    void onHide(JSONObject arguments, Object view, Object activity);

    void onDestroy(JSONObject arguments, Object view, Object activity);

    void onResume(JSONObject arguments, Object view, Object activity);

    void onResumeWithData(JSONObject arguments, Object view, Object data, Object activity);

    void onPause(JSONObject arguments, Object view, Object activity);

    void onPauseWithData(JSONObject arguments, Object view, Object data, Object activity);
}
