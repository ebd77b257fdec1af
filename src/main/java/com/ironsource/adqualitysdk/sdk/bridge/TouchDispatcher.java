package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that tells a callback of each touch, then lets the app's own listener decide.
 * The callback only observes: the result is the app listener's (false when there is none).
 */
public final class TouchDispatcher extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private final TouchCallback callback;

    /** Callback told of each touch. */
    public interface TouchCallback {
        boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event);
    }

    public TouchDispatcher(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            callback.onTouch(this, view, event);
        } catch (Throwable t) {
            ErrorReporter.report(TouchDispatcher.class.getSimpleName(), String.valueOf(t), t, false);
        }
        return getWrapped() != null && getWrapped().onTouch(view, event);
    }
}
