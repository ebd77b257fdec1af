package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Error listener that tells a callback of each MediaPlayer error, then lets the app's own listener decide.
 * The callback only observes: the result is the app listener's (false when there is none).
 */
public final class MediaErrorEvents extends ListenerWrapper<MediaPlayer.OnErrorListener> implements MediaPlayer.OnErrorListener {
    private final MediaErrorCallback callback;

    /** Callback told of each error. */
    public interface MediaErrorCallback {
        boolean onError(MediaErrorEvents events, MediaPlayer player, int what, int extra);
    }

    public MediaErrorEvents(MediaPlayer.OnErrorListener listener, MediaErrorCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        try {
            callback.onError(this, player, what, extra);
        } catch (Throwable t) {
            ErrorReporter.report(MediaErrorEvents.class.getSimpleName(), String.valueOf(t), t, false);
        }
        return getWrapped() != null && getWrapped().onError(player, what, extra);
    }
}
