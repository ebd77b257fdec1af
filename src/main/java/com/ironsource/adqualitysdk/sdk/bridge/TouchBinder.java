package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Installs a wrapping listener over the one a View or MediaPlayer already has, and reads back
 * the installed listeners (the framework has no getters for them, so they are read by reflection).
 */
public final class TouchBinder {
    private TouchBinder() {
    }

    /** Wraps the view's click listener so the callback hears each click. */
    public static void bindListener(View view, ViewListeners.ViewClickCallback callback) {
        view.setOnClickListener(new ViewListeners(getClickListener(view), callback));
    }

    /** Wraps the view's touch listener so the callback hears each touch. */
    public static void bindListener(View view, TouchDispatcher.TouchCallback callback) {
        view.setOnTouchListener(new TouchDispatcher(getTouchListener(view), callback));
    }

    /** Returns the click listener installed on the view, or null. */
    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnClickListener");
    }

    /** Returns the touch listener installed on the view, or null. */
    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readField(readField(view, View.class, "mListenerInfo"), null, "mOnTouchListener");
    }

    /** Wraps the player's seek-complete listener so the callback hears each completed seek. */
    public static void bindSeekCompleteListener(MediaPlayer player, SeekCompleteWrapper.SeekCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteWrapper((MediaPlayer.OnSeekCompleteListener) readField(player, MediaPlayer.class, "mOnSeekCompleteListener"), callback));
    }

    /** Wraps the player's prepared listener so the callback hears when it is prepared. */
    public static void bindPreparedListener(MediaPlayer player, MediaPreparedEvents.MediaPreparedCallback callback) {
        player.setOnPreparedListener(new MediaPreparedEvents((MediaPlayer.OnPreparedListener) readField(player, MediaPlayer.class, "mOnPreparedListener"), callback));
    }

    /** Wraps the player's error listener so the callback hears each error. */
    public static void bindErrorListener(MediaPlayer player, MediaErrorEvents.MediaErrorCallback callback) {
        player.setOnErrorListener(new MediaErrorEvents((MediaPlayer.OnErrorListener) readField(player, MediaPlayer.class, "mOnErrorListener"), callback));
    }

    /** Wraps the player's completion listener so the callback hears each completion. */
    public static void bindCompletionListener(MediaPlayer player, MediaCompletionEvents.CompletionCallback callback) {
        player.setOnCompletionListener(new MediaCompletionEvents((MediaPlayer.OnCompletionListener) readField(player, MediaPlayer.class, "mOnCompletionListener"), callback));
    }

    /** Reads a declared field of owner (or of the target's own class when owner is null); null if absent. */
    private static Object readField(Object target, Class<?> owner, String name) {
        if (target == null) {
            return null;
        }
        try {
            Field field = (owner != null ? owner : target.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable t) {
            ErrorReporter.report(TouchBinder.class.getSimpleName(), String.valueOf(t), t, false);
            return null;
        }
    }
}
