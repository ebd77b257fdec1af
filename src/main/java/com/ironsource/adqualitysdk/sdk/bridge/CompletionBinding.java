package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class CompletionBinding implements MediaCompletionEvents.CompletionCallback {
    private final MediaCompletionEvents.CompletionCallback callback;

    CompletionBinding(MediaCompletionEvents.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(final MediaCompletionEvents events, final MediaPlayer player) {
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onCompletion(events, player);
            }
        });
    }
}
