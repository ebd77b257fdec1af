/*
 * Turns the untyped EventListener callbacks into typed hooks by casting the view to View and the
 * activity to Activity before delegating. Every hook is empty, so a subclass overrides only the
 * events it cares about and ignores the rest. A null argument passes through the casts unchanged,
 * while an object of another type throws ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewListenerAdapter implements EventListener {
    @Override
    public void onShow(JSONObject arguments, Object view, Object activity) {
        // Each on* method maps to the hook of the matching name, passing arguments and any extra
        // data unchanged.
        showView(arguments, (View) view, (Activity) activity);
    }

    @Override
    public void onShowWithData(JSONObject arguments, Object view, Object data, Object activity) {
        showViewWithData(arguments, (View) view, data, (Activity) activity);
    }

    @Override
    public void onHide(JSONObject arguments, Object view, Object activity) {
        hideView(arguments, (View) view, (Activity) activity);
    }

    @Override
    public void onDestroy(JSONObject arguments, Object view, Object activity) {
        destroyView(arguments, (View) view, (Activity) activity);
    }

    @Override
    public void onResume(JSONObject arguments, Object view, Object activity) {
        resumeView(arguments, (View) view, (Activity) activity);
    }

    @Override
    public void onResumeWithData(JSONObject arguments, Object view, Object data, Object activity) {
        resumeViewWithData(arguments, (View) view, data, (Activity) activity);
    }

    @Override
    public void onPause(JSONObject arguments, Object view, Object activity) {
        pauseView(arguments, (View) view, (Activity) activity);
    }

    @Override
    public void onPauseWithData(JSONObject arguments, Object view, Object data, Object activity) {
        pauseViewWithData(arguments, (View) view, data, (Activity) activity);
    }

    /**
     * Default no-op; the remaining hooks below are empty in the same way.
     */
    public void pauseView(JSONObject arguments, View view, Activity activity) {

    }

    public void hideView(JSONObject arguments, View view, Activity activity) {

    }

    public void resumeViewWithData(JSONObject arguments, View view, Object data, Activity activity) {

    }

    public void showViewWithData(JSONObject arguments, View view, Object data, Activity activity) {

    }

    public void resumeView(JSONObject arguments, View view, Activity activity) {

    }

    public void destroyView(JSONObject arguments, View view, Activity activity) {

    }

    public void pauseViewWithData(JSONObject arguments, View view, Object data, Activity activity) {

    }

    public void showView(JSONObject arguments, View view, Activity activity) {

    }
}
