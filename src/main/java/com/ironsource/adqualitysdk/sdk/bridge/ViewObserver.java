/*
 * Keeps one process-wide observer that turns Activity lifecycle events into window-root events for
 * registered ViewCallbacks. The first registration hooks it into the Application, and removing the
 * last callback unhooks it, so events are watched only while a callback listens. Only the started
 * and destroyed events do any work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports window roots to its callbacks: the decor view of each Activity as it starts (added) and as it is destroyed (removed).
 */
final class ViewObserver implements Application.ActivityLifecycleCallbacks {
    private static ViewObserver instance;
    /**
     * Copy-on-write, so dispatch iterates a snapshot and a callback may register or unregister
     * mid-dispatch. A callback added twice is held twice and hears each root twice.
     */
    private final List<ViewCallback> callbacks = new CopyOnWriteArrayList<>();
    private Application application;

    private ViewObserver() {
    }

    /** Returns the singleton observer. */
    static synchronized ViewObserver getInstance() {
        if (instance == null) {
            instance = new ViewObserver();
        }
        return instance;
    }

    /** Adds a callback; the first one starts watching the app's Activities. */
    synchronized void register(Context context, ViewCallback callback) {
        if (application == null) {
            // Throws ClassCastException if the application context is not an Application.
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
        }
        callbacks.add(callback);
    }

    /** Removes a callback; the last one stops the watching. */
    synchronized void unregister(ViewCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started fires again each time the Activity returns to view, so one root can be reported
        // as added several times before it is removed.
        View root = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (root != null) {
            for (ViewCallback callback : callbacks) {
                callback.onViewAdded(root);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // peekDecorView never creates a decor, so an Activity that never built its window reports
        // nothing here.
        View root = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
        if (root != null) {
            for (ViewCallback callback : callbacks) {
                callback.onViewRemoved(root);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
