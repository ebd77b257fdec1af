/*
 * Puts a completion callback ahead of the listener that was installed before it: the callback runs
 * first, and the wrapped listener, when there is one, runs after.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Completion listener that tells a callback when playback completes, then runs the app's own listener.
 */
public final class MediaCompletionEvents extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private final CompletionCallback callback;

    /** Callback told of each completion. */
    public interface CompletionCallback {
        void onCompletion(MediaCompletionEvents events, MediaPlayer player);
    }

    public MediaCompletionEvents(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // A throwing callback must not keep the app's listener from being told, so anything thrown
        // is reported and dropped.
        try {
            callback.onCompletion(this, player);
        } catch (Throwable t) {
            ErrorReporter.report(MediaCompletionEvents.class.getSimpleName(), String.valueOf(t), t, false);
        }
        // Null when no listener was installed before the wrapper; then only the callback runs.
        if (getWrapped() != null) {
            getWrapped().onCompletion(player);
        }
    }
}
