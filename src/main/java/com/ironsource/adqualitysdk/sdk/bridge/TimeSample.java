package com.ironsource.adqualitysdk.sdk.bridge;

/** One reading of the clocks taken together: wall time (0 when unknown), time since boot, uptime. */
public final class TimeSample {
    private final long time;
    private final long elapsed;
    private final long duration;

    public TimeSample(long time, long elapsed, long duration) {
        this.time = time;
        this.elapsed = elapsed;
        this.duration = duration;
    }

    /** The wall-clock time, or 0 when unknown. */
    public long getTime() {
        return time;
    }

    /** The time since boot, deep sleep included. */
    public long getElapsed() {
        return elapsed;
    }

    /** The time since boot, deep sleep excluded. */
    public long getDuration() {
        return duration;
    }
}
