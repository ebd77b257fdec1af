package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class TouchBinding implements TouchDispatcher.TouchCallback {
    private final TouchDispatcher.TouchCallback callback;

    TouchBinding(TouchDispatcher.TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(final TouchDispatcher dispatcher, final View view, MotionEvent event) {
        // the framework recycles the event after dispatch, so the task gets a copy
        final MotionEvent copy = MotionEvent.obtain(event);
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onTouch(dispatcher, view, copy);
            }
        });
        return false;
    }
}
