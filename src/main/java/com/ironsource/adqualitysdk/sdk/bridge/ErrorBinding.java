package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class ErrorBinding implements MediaErrorEvents.MediaErrorCallback {
    private final MediaErrorEvents.MediaErrorCallback callback;

    ErrorBinding(MediaErrorEvents.MediaErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(final MediaErrorEvents events, final MediaPlayer player, final int what, final int extra) {
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onError(events, player, what, extra);
            }
        });
        return false;
    }
}
