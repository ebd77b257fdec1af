package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the live script callbacks referenced until they are unregistered.
 */
public final class CallbackRegistry {
    private static CallbackRegistry instance;
    private final Set<ScriptCallback> callbacks = new LinkedHashSet<>();

    private CallbackRegistry() {
    }

    /** Returns the singleton registry. */
    public static synchronized CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    /** Keeps the callback. */
    public synchronized void register(ScriptCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** Drops the callback. */
    public synchronized void unregister(ScriptCallback callback) {
        callbacks.remove(callback);
    }
}
