/*
 * Registers itself for an application's Activity lifecycle callbacks and keeps a weak reference to
 * the Activity last created, started or resumed. Holding it weakly means the provider never keeps
 * a finished Activity in memory. A resume also hands the Activity to DeviceInfo through a
 * BackgroundTask. getActivity returns null until start has been called and an Activity has been
 * created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's Activities and holds the current one. */
public final class ActivityProvider implements Application.ActivityLifecycleCallbacks {
    private static final ActivityProvider INSTANCE = new ActivityProvider();
    /**
     * Weak, so a destroyed Activity that never reached onActivityDestroyed can still be collected;
     * get() then returns null.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;

    private ActivityProvider() {
    }

    public static ActivityProvider getInstance() {
        return INSTANCE;
    }

    /** Starts following the app's Activities; later calls for the same app do nothing. */
    public synchronized void start(Application application) {
        if (this.application == application) {
            return;
        }
        // A different application replaces the old one, which is unregistered first so that its
        // callbacks stop updating current.
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The Activity last created, started or resumed and not yet destroyed, or null. */
    public synchronized Activity getActivity() {
        return current.get();
    }

    /**
     * Writes to current and onActivityDestroyed's compare-and-clear share this monitor, so a clear
     * can't undo a newer Activity set at the same moment.
     */
    private synchronized void setActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        setActivity(activity);
        // Collection is handed to a BackgroundTask instead of being done inside the lifecycle
        // callback.
        new BackgroundTask() {
            @Override
            public void execute() {
                DeviceInfo.collectFromActivity(activity);
            }
        }.run();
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

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed Activity is the current one. If B resumed and then A is
        // destroyed, B stays current.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
