package com.ironsource.adqualitysdk.sdk.bridge;

/** The connection type of a network record, kept as the code the script hands in. */
public final class ConnectionHandle {
    private final int code;

    private ConnectionHandle(int code) {
        this.code = code;
    }

    /** The handle for a connection-type code. */
    public static ConnectionHandle of(int code) {
        return new ConnectionHandle(code);
    }

    /** The value written to JSON for this handle: its code. */
    public final Object describe() {
        return code;
    }
}
