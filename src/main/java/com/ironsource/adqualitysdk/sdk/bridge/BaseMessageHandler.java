/*
 * Forwards the eight ad-view lifecycle callbacks of EventListener to one delegate that can be
 * swapped at any time, and drops each message while no delegate is set. Each callback reads the
 * volatile field once into a local and then checks and calls that same reference. A concurrent
 * setEventListener(null) therefore cannot slip in between the null check and the call, and each
 * message goes to either the old listener or the new one. Subclasses add only the bridge name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hands each message on to the EventListener set on it (if any); subclasses name the bridge the messages come from.
 */
public abstract class BaseMessageHandler implements EventListener {
    /**
     * Volatile, so a listener set on one thread is seen without locking by callbacks that arrive
     * on another thread.
     */
    private volatile EventListener listener;

    /** Sets the listener the messages go to. */
    public void setEventListener(EventListener listener) {
        // Passing null detaches the handler, and later messages are then silently dropped.
        this.listener = listener;
    }

    /** Returns the name of the bridge the messages come from. */
    public abstract String getBridgeName(Object object);

    @Override
    public void onShow(JSONObject arguments, Object view, Object activity) {
        // Reading the field once is what keeps the null check and the call on the same listener;
        // reading the field twice would reopen the race.
        EventListener l = listener;
        if (l != null) {
            l.onShow(arguments, view, activity);
        }
    }

    @Override
    public void onShowWithData(JSONObject arguments, Object view, Object data, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onShowWithData(arguments, view, data, activity);
        }
    }

    @Override
    public void onHide(JSONObject arguments, Object view, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onHide(arguments, view, activity);
        }
    }

    @Override
    public void onDestroy(JSONObject arguments, Object view, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onDestroy(arguments, view, activity);
        }
    }

    @Override
    public void onResume(JSONObject arguments, Object view, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onResume(arguments, view, activity);
        }
    }

    @Override
    public void onResumeWithData(JSONObject arguments, Object view, Object data, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onResumeWithData(arguments, view, data, activity);
        }
    }

    @Override
    public void onPause(JSONObject arguments, Object view, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onPause(arguments, view, activity);
        }
    }

    @Override
    public void onPauseWithData(JSONObject arguments, Object view, Object data, Object activity) {
        EventListener l = listener;
        if (l != null) {
            l.onPauseWithData(arguments, view, data, activity);
        }
    }
}
