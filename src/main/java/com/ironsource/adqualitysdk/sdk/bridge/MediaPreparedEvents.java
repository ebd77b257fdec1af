package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Prepared listener that tells a callback when a MediaPlayer is prepared, then runs the app's own listener.
 */
public final class MediaPreparedEvents extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private final MediaPreparedCallback callback;

    /** Callback told of each prepared player. */
    public interface MediaPreparedCallback {
        void onPrepared(MediaPreparedEvents events, MediaPlayer player);
    }

    public MediaPreparedEvents(MediaPlayer.OnPreparedListener listener, MediaPreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        try {
            callback.onPrepared(this, player);
        } catch (Throwable t) {
            ErrorReporter.report(MediaPreparedEvents.class.getSimpleName(), String.valueOf(t), t, false);
        }
        if (getWrapped() != null) {
            getWrapped().onPrepared(player);
        }
    }
}
