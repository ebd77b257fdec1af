package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class ViewClickBinding implements ViewListeners.ViewClickCallback {
    private final ViewListeners.ViewClickCallback callback;

    ViewClickBinding(ViewListeners.ViewClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final ViewListeners listener, final View view) {
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onClick(listener, view);
            }
        });
    }
}
