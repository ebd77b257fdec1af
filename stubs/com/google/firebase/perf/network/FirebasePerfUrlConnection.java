// Stand-in for the third-party performance-monitoring SDK: it hands back the connection unchanged.
package com.google.firebase.perf.network;

/** Stand-in: no tracing, the connection is returned as given. */
public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection it is given. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
