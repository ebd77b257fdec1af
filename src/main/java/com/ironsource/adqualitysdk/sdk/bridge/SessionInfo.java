package com.ironsource.adqualitysdk.sdk.bridge;

/** The session a script run belongs to. */
public final class SessionInfo {
    private final String key;

    public SessionInfo(String key) {
        this.key = key;
    }

    /** The session's key. */
    public String getKey() {
        return this.key;
    }
}
