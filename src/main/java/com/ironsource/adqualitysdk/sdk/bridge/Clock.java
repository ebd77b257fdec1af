package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;
import android.os.SystemClock;

/** Time sources and the scheduling of asynchronous work. */
public final class Clock {
    private Clock() {
    }

    /** A monotonic time in ms, for measuring durations. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** The wall-clock time in ms. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The time since boot in ms, deep sleep included. */
    public static long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Runs the task on the shared thread pool with the given params. */
    public static void schedule(AsyncTask<Object, ?, ?> task, Object... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
