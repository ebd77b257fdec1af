/*
 * Holds one finished HTTP call: the body text, a status built from the code and message, and the
 * duration in milliseconds as given by the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The answer to an HTTP request: body, status and how long it took. */
public final class HttpResponse {
    private final String body;
    private final Status status;
    private final long durationMs;

    public HttpResponse(String body, int code, String message, long durationMs) {
        this.body = body;
        // Status is built here, so the code and message always travel together. Its constructor is
        // package-private, so outside this package a Status comes only from an HttpResponse.
        this.status = new Status(code, message);
        this.durationMs = durationMs;
    }

    public String body() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public long getDurationMs() {
        return durationMs;
    }

    /** The HTTP status code and message. */
    public static final class Status {
        private final int code;
        private final String message;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
