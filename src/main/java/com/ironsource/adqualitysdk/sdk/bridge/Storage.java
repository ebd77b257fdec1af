package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The SDK's persistent storage; it loads in the background and tells its listeners when ready. */
public class Storage {
    private static final String NAME = "sdk_storage";
    private final List<Listener> listeners = new ArrayList<>();
    private SharedPreferences preferences;
    private boolean ready;
    private boolean released;

    public Storage(final Context context) {
        new Thread(new BackgroundTask() {
            @Override
            public void execute() {
                SharedPreferences loaded = context.getSharedPreferences(context.getPackageName() + "." + NAME, Context.MODE_PRIVATE);
                loaded.getAll();
                onLoaded(loaded);
            }
        }).start();
    }

    private void onLoaded(SharedPreferences loaded) {
        List<Listener> toNotify;
        synchronized (this) {
            if (released) {
                return;
            }
            preferences = loaded;
            ready = true;
            toNotify = new ArrayList<>(listeners);
        }
        for (Listener listener : toNotify) {
            listener.onComplete();
        }
    }

    /** Whether the storage has loaded and is not released. */
    public synchronized boolean isReady() {
        return ready;
    }

    /** Adds a listener told once the storage is ready; told at once when it already is. */
    public void addListener(Listener listener) {
        boolean readyNow;
        synchronized (this) {
            listeners.add(listener);
            readyNow = ready;
        }
        if (readyNow) {
            listener.onComplete();
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Drops the loaded data and every listener. */
    public synchronized void release() {
        released = true;
        ready = false;
        preferences = null;
        listeners.clear();
    }
}
