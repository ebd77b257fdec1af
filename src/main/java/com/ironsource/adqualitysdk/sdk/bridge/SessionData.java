package com.ironsource.adqualitysdk.sdk.bridge;

/** The last touch: x, y, wall-clock time and time since boot (all -1 when there is none). */
public final class SessionData {
    private final int type;
    private final int status;
    private final long startTime;
    private final long endTime;

    public SessionData(int type, int status, long startTime, long endTime) {
        this.type = type;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** The touch x. */
    public int getType() {
        return type;
    }

    /** The touch y. */
    public int getStatus() {
        return status;
    }

    /** The wall-clock time of the touch. */
    public long getStartTime() {
        return startTime;
    }

    /** The time since boot of the touch. */
    public long getEndTime() {
        return endTime;
    }
}
