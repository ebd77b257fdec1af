package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Hands each event on to the callback on the background thread, off the caller's thread.
 */
final class SeekBinding implements SeekCompleteWrapper.SeekCallback {
    private final SeekCompleteWrapper.SeekCallback callback;

    SeekBinding(SeekCompleteWrapper.SeekCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSeekHandled(final SeekCompleteWrapper wrapper, final MediaPlayer player) {
        ThreadHelper.runOnBackground(new BackgroundTask() {
            @Override
            public void execute() {
                callback.onSeekHandled(wrapper, player);
            }
        });
    }
}
