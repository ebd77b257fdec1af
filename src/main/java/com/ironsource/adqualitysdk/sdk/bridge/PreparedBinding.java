package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class PreparedBinding implements MediaPreparedEvents.MediaPreparedCallback {
    private final MediaPreparedEvents.MediaPreparedCallback callback;

    PreparedBinding(MediaPreparedEvents.MediaPreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(final MediaPreparedEvents events, final MediaPlayer player) {
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onPrepared(events, player);
            }
        });
    }
}
